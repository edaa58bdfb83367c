package sheets;

import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * A MetaApp sheet of the given rows, served by the stand-in on a free loopback port that the
 * app's sheet.service.url setting points at.
 */
public class SheetFixture {

    /** The served sheet of stubs/sheets: the column labels, their types, then the app's own row. */
    static final List<String> SHEET;
    static {
        try {
            SHEET = Files.readAllLines(Paths.get("stubs/sheets/MetaApp.tsv"), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
    static final List<String> LABELS = Arrays.asList(SHEET.get(0).split("\t", -1));

    public final Path folder;
    public final SheetServer server;

    public SheetFixture(String... rows) throws IOException {
        folder = Files.createTempDirectory("sheets");
        Files.write(folder.resolve("MetaApp.tsv"), (SHEET.get(0) + "\n" + SHEET.get(1) + "\n"
                + String.join("\n", rows) + "\n").getBytes(StandardCharsets.UTF_8));
        server = new SheetServer(folder, 0);
        System.setProperty("sheet.service.url", server.url());
    }

    /** The app's own row (id 25, version 1, enabled), with the given label and value pairs changed. */
    public static String row(String... changes) {
        String[] cells = SHEET.get(2).split("\t", -1);
        for (int i = 0; i < changes.length; i += 2) {
            cells[LABELS.indexOf(changes[i])] = changes[i + 1];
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
