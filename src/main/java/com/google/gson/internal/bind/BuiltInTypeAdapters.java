/*
 * Gathers Gson's built-in type adapters from TypeAdapters under public constants and pairs most of
 * them with a TypeAdapterFactory that a Gson instance can register. Each factory is made by one of
 * four static helpers, which only forward to TypeAdapters and differ in which requested types they
 * match. Some adapters, such as LONG_ADAPTER, DOUBLE_ADAPTER and BIG_DECIMAL_ADAPTER, are exposed
 * here without a factory of their own. The class holds no state besides these constants.
 */
package com.google.gson.internal.bind;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;

public final class BuiltInTypeAdapters {

    /**
     * Throwing here, rather than only hiding the constructor, makes even a reflective
     * instantiation fail, so the class stays a holder of constants.
     */
    private BuiltInTypeAdapters() {
        throw new UnsupportedOperationException();
    }

    /**
     * Static fields initialise in textual order, and Java rejects a forward reference by simple
     * name in an initializer, so each factory must stay below the adapter it wraps.
     */
    public static final TypeAdapter<Class> CLASS_ADAPTER = TypeAdapters.CLASS;
    public static final TypeAdapterFactory CLASS_FACTORY = newFactory(Class.class, CLASS_ADAPTER);

    public static final TypeAdapter<BitSet> BIT_SET_ADAPTER = TypeAdapters.BIT_SET;
    public static final TypeAdapterFactory BIT_SET_FACTORY = newFactory(BitSet.class, BIT_SET_ADAPTER);

    public static final TypeAdapter<Boolean> BOOLEAN_ADAPTER = TypeAdapters.BOOLEAN;
    public static final TypeAdapter<Boolean> BOOLEAN_STRING_ADAPTER = TypeAdapters.BOOLEAN_AS_STRING;

    /**
     * The unboxed/boxed helper takes TypeAdapter<? super TT>, which lets one adapter serve both
     * forms; for example BYTE_FACTORY hands the TypeAdapter<Number> byte adapter to both
     * byte.class and Byte.class.
     */
    public static final TypeAdapterFactory BOOLEAN_FACTORY = newFactory(boolean.class, Boolean.class, BOOLEAN_ADAPTER);
    public static final TypeAdapter<Number> BYTE_ADAPTER = TypeAdapters.BYTE;

    public static final TypeAdapterFactory BYTE_FACTORY = newFactory(byte.class, Byte.class, BYTE_ADAPTER);
    public static final TypeAdapter<Number> SHORT_ADAPTER = TypeAdapters.SHORT;

    public static final TypeAdapterFactory SHORT_FACTORY = newFactory(short.class, Short.class, SHORT_ADAPTER);
    public static final TypeAdapter<Number> INTEGER_ADAPTER = TypeAdapters.INTEGER;

    public static final TypeAdapterFactory INTEGER_FACTORY = newFactory(int.class, Integer.class, INTEGER_ADAPTER);
    public static final TypeAdapter<Number> LONG_ADAPTER = TypeAdapters.LONG;

    public static final TypeAdapter<Number> FLOAT_ADAPTER = TypeAdapters.FLOAT;
    public static final TypeAdapter<Number> DOUBLE_ADAPTER = TypeAdapters.DOUBLE;
    public static final TypeAdapter<Number> NUMBER_ADAPTER = TypeAdapters.NUMBER;

    public static final TypeAdapterFactory NUMBER_FACTORY = newFactory(Number.class, NUMBER_ADAPTER);
    public static final TypeAdapter<Character> CHARACTER_ADAPTER = TypeAdapters.CHARACTER;

    public static final TypeAdapterFactory CHARACTER_FACTORY = newFactory(char.class, Character.class, CHARACTER_ADAPTER);
    public static final TypeAdapter<String> STRING_ADAPTER = TypeAdapters.STRING;
    public static final TypeAdapter<BigDecimal> BIG_DECIMAL_ADAPTER = TypeAdapters.BIG_DECIMAL;
    public static final TypeAdapter<BigInteger> BIG_INTEGER_ADAPTER = TypeAdapters.BIG_INTEGER;
    public static final TypeAdapterFactory STRING_FACTORY = newFactory(String.class, STRING_ADAPTER);
    public static final TypeAdapter<StringBuilder> STRING_BUILDER_ADAPTER = TypeAdapters.STRING_BUILDER;
    public static final TypeAdapterFactory STRING_BUILDER_FACTORY = newFactory(StringBuilder.class, STRING_BUILDER_ADAPTER);
    public static final TypeAdapter<StringBuffer> STRING_BUFFER_ADAPTER = TypeAdapters.STRING_BUFFER;
    public static final TypeAdapterFactory STRING_BUFFER_FACTORY = newFactory(StringBuffer.class, STRING_BUFFER_ADAPTER);
    public static final TypeAdapter<URL> URL_ADAPTER = TypeAdapters.URL;
    public static final TypeAdapterFactory URL_FACTORY = newFactory(URL.class, URL_ADAPTER);
    public static final TypeAdapter<URI> URI_ADAPTER = TypeAdapters.URI;
    public static final TypeAdapterFactory URI_FACTORY = newFactory(URI.class, URI_ADAPTER);
    public static final TypeAdapter<InetAddress> INET_ADDRESS_ADAPTER = TypeAdapters.INET_ADDRESS;
    /**
     * The two-argument newSubtypeFactory builds a type-hierarchy factory, which also
     * matches subclasses, not a single-type one.
     */
    public static final TypeAdapterFactory INET_ADDRESS_FACTORY = newSubtypeFactory(InetAddress.class, INET_ADDRESS_ADAPTER);
    public static final TypeAdapter<UUID> UUID_ADAPTER = TypeAdapters.UUID;
    public static final TypeAdapterFactory UUID_FACTORY = newFactory(UUID.class, UUID_ADAPTER);
    /**
     * Taken as is from TypeAdapters.ENUM_FACTORY rather than built with one of the helpers below.
     */
    public static final TypeAdapterFactory GENERIC_FACTORY = TypeAdapters.ENUM_FACTORY;
    public static final TypeAdapter<Calendar> CALENDAR_ADAPTER = TypeAdapters.CALENDAR;
    /**
     * Matches Calendar and GregorianCalendar exactly, so a request for any other Calendar subclass
     * gets no adapter from this factory.
     */
    public static final TypeAdapterFactory CALENDAR_FACTORY = newSubtypeFactory(Calendar.class, GregorianCalendar.class, CALENDAR_ADAPTER);
    public static final TypeAdapter<Locale> LOCALE_ADAPTER = TypeAdapters.LOCALE;
    public static final TypeAdapterFactory LOCALE_FACTORY = newFactory(Locale.class, LOCALE_ADAPTER);
    public static final TypeAdapter<JsonElement> JSON_ELEMENT_ADAPTER = TypeAdapters.JSON_ELEMENT;
    /**
     * Because this is a hierarchy factory over JsonElement, JsonObject, JsonArray and the other
     * subclasses also get JSON_ELEMENT_ADAPTER.
     */
    public static final TypeAdapterFactory JSON_ELEMENT_FACTORY = newSubtypeFactory(JsonElement.class, JSON_ELEMENT_ADAPTER);
    /**
     * Gson's own ready-made JsonElement factory, exposed beside the one built above.
     */
    public static final TypeAdapterFactory JSON_ELEMENT_HIERARCHY_FACTORY = TypeAdapters.JSON_ELEMENT_FACTORY;

    /**
     * Forwards to TypeAdapters.newFactory, whose factory answers only a request for exactly this
     * type and returns null for any other.
     */
    public static <TT> TypeAdapterFactory newFactory(Class<TT> type, TypeAdapter<TT> adapter) {
        return TypeAdapters.newFactory(type, adapter);
    }

    /**
     * Matches either the primitive or the wrapper class, for example int.class or Integer.class,
     * both served by the same adapter.
     */
    public static <TT> TypeAdapterFactory newFactory(Class<TT> unboxed, Class<TT> boxed, TypeAdapter<? super TT> adapter) {
        return TypeAdapters.newFactory(unboxed, boxed, adapter);
    }

    /**
     * Matches exactly base or sub and nothing else; CALENDAR_FACTORY is its one use here.
     */
    public static <TT> TypeAdapterFactory newSubtypeFactory(Class<TT> base, Class<? extends TT> sub, TypeAdapter<? super TT> adapter) {
        return TypeAdapters.newFactoryForMultipleTypes(base, sub, adapter);
    }

    /**
     * Matches base and any subclass of it; INET_ADDRESS_FACTORY and JSON_ELEMENT_FACTORY are built
     * this way.
     */
    public static <TT> TypeAdapterFactory newSubtypeFactory(Class<TT> base, TypeAdapter<TT> adapter) {
        return TypeAdapters.newTypeHierarchyFactory(base, adapter);

    }

}
