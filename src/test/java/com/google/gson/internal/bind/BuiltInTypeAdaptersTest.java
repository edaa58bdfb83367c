package com.google.gson.internal.bind;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.net.Inet4Address;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static com.google.gson.internal.bind.BuiltInTypeAdapters.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BuiltInTypeAdaptersTest {

    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(BIT_SET_FACTORY)
            .registerTypeAdapterFactory(CALENDAR_FACTORY).registerTypeAdapterFactory(LOCALE_FACTORY).create();

    private static boolean handles(TypeAdapterFactory factory, Class<?> type) {
        return factory.create(GSON, TypeToken.get(type)) != null;
    }

    @Test
    public void factoriesTakeTheirTypesOnly() {
        assertTrue(handles(BOOLEAN_FACTORY, boolean.class) && handles(BOOLEAN_FACTORY, Boolean.class));
        assertFalse(handles(BOOLEAN_FACTORY, String.class));
        assertTrue(handles(INET_ADDRESS_FACTORY, Inet4Address.class));
        assertTrue(handles(CALENDAR_FACTORY, GregorianCalendar.class));
        assertFalse(handles(STRING_FACTORY, StringBuilder.class));
        assertTrue(handles(JSON_ELEMENT_HIERARCHY_FACTORY, JsonObject.class));
        assertTrue(handles(GENERIC_FACTORY, TimeUnit.class));
        assertFalse(handles(GENERIC_FACTORY, String.class));
    }

    @Test
    public void aGsonWithTheFactoriesReadsAndWritesTheirTypes() throws Exception {
        BitSet bits = new BitSet();
        bits.set(1);
        bits.set(3);
        assertEquals("[0,1,0,1]", GSON.toJson(bits));
        assertEquals(bits, GSON.fromJson("[0,1,0,1]", BitSet.class));
        Calendar calendar = new GregorianCalendar(2026, 0, 2, 3, 4, 5);
        String json = "{\"year\":2026,\"month\":0,\"dayOfMonth\":2,\"hourOfDay\":3,\"minute\":4,\"second\":5}";
        assertEquals(json, GSON.toJson(calendar, Calendar.class));
        assertEquals(calendar.getTimeInMillis(), GSON.fromJson(json, Calendar.class).getTimeInMillis());
        assertEquals(new Locale("es", "MX"), GSON.fromJson("\"es_MX\"", Locale.class));
        assertEquals("\"true\"", BOOLEAN_STRING_ADAPTER.toJson(true));
        assertEquals(7, INTEGER_ADAPTER.fromJson("\"7\"").intValue());
        assertEquals(new URL("https://example.com/a"), URL_ADAPTER.fromJson("\"https://example.com/a\""));
    }
}
