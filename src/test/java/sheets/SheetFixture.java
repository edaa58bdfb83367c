package sheets;

import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * A MetaApp sheet of the given rows, served by the stand-in on a free loopback port that the
 * app's sheet.service.url setting points at.
 */
public class SheetFixture {

    static final String[] LABELS = {"name", "app_package", "in_store", "url_download", "version", "version_number",
            "mandatory", "app_id", "upd_msg", "exist_notice", "notice_msg", "notice_id", "enable", "enable_msg"};
    static final String TYPES = "string\tstring\tboolean\tstring\tstring\tnumber\tboolean\tnumber\tstring\tboolean\tstring\tnumber\tboolean\tstring";

    public final Path folder;
    public final SheetServer server;

    public SheetFixture(String... rows) throws IOException {
        folder = Files.createTempDirectory("sheets");
        Files.write(folder.resolve("MetaApp.tsv"), (String.join("\t", LABELS) + "\n" + TYPES + "\n"
                + String.join("\n", rows) + "\n").getBytes(StandardCharsets.UTF_8));
        server = new SheetServer(folder, 0);
        System.setProperty("sheet.service.url", server.url());
    }

    /** The app's own row (id 25, version 1, enabled), with the given label and value pairs changed. */
    public static String row(String... changes) {
        String[] cells = {"Mock GPS Panel", "com.sytetor.pokemongo.flygps.config", "false", "", "1.0", "1", "false", "25",
                "", "false", "", "", "true", ""};
        for (int i = 0; i < changes.length; i += 2) {
            cells[java.util.Arrays.asList(LABELS).indexOf(changes[i])] = changes[i + 1];
        }
        return String.join("\t", cells);
    }

    /** Runs the main looper until the background work has delivered and the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
