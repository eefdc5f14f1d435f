package com.library.xiti_base.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Gson parser for JSON in which objects of one base class come in several kinds: the value of a
 * type element (e.g. "lx") of each such object picks the subclass it is read as; an unknown or
 * missing value reads it as the base class itself.
 */
public class MultiTypeJsonParser<T> {

    private final String typeElementName;
    private final Class<T> targetClass;
    private final Map<String, Class<? extends T>> typeClasses;
    private final Gson gson;
    /**
     * Reads objects without this parser's rule, for the base class and the subclasses.
     */
    private final Gson plainGson = new Gson();

    private MultiTypeJsonParser(Builder<T> builder) {
        this.typeElementName = builder.typeElementName;
        this.targetClass = builder.targetClass;
        // The builder's map itself is kept, not copied, so values registered on the builder after
        // build() also reach this parser.
        this.typeClasses = builder.typeClasses;
        GsonBuilder gsonBuilder = new GsonBuilder();
        // registerTypeAdapter matches this exact type only, so fields declared as a subclass
        // bypass the rule.
        Class<?> upper = builder.targetUpperLevelClass != null ? builder.targetUpperLevelClass : builder.targetClass;
        gsonBuilder.registerTypeAdapter(upper, new TypeDeserializer());
        this.gson = gsonBuilder.create();
    }

    public <V> V fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    private class TypeDeserializer implements JsonDeserializer<T> {
        @Override
        public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (!json.isJsonObject()) {
                // A string, number or array in this place reads as null.
                return null;
            }
            JsonObject object = json.getAsJsonObject();
            JsonElement typeElement = object.get(typeElementName);
            Class<? extends T> kind = null;
            if (typeElement != null && typeElement.isJsonPrimitive()) {
                // The value is matched as text, so "1" and 1 pick the same class.
                kind = typeClasses.get(typeElement.getAsString());
            }
            // plainGson is used instead of context, because context would call this deserializer
            // again for the base class and recurse. Nested objects inside are therefore read
            // without the rule.
            return plainGson.fromJson(object, kind != null ? kind : targetClass);
        }
    }

    public static class Builder<T> {
        private String typeElementName;
        private Class<T> targetClass;
        private Class<?> targetUpperLevelClass;
        private final Map<String, Class<? extends T>> typeClasses = new HashMap<>();

        /**
         * Name of the element whose value tells the kind, e.g. "lx".
         */
        public Builder<T> registerTypeElementName(String typeElementName) {
            this.typeElementName = typeElementName;
            return this;
        }

        /**
         * The base class whose objects come in several kinds.
         */
        public Builder<T> registerTargetClass(Class<T> targetClass) {
            this.targetClass = targetClass;
            return this;
        }

        /**
         * The declared class of the fields that hold such objects (the base class or one above it).
         */
        public Builder<T> registerTargetUpperLevelClass(Class<?> targetUpperLevelClass) {
            this.targetUpperLevelClass = targetUpperLevelClass;
            return this;
        }

        public Builder<T> registerTypeElementValueWithClassType(String typeElementValue, Class<? extends T> classType) {
            // A value registered twice keeps the last class.
            typeClasses.put(typeElementValue, classType);
            return this;
        }

        /**
         * registerTargetClass is required: it is the fallback class and, without an upper class,
         * the type the rule is bound to.
         */
        public MultiTypeJsonParser<T> build() {
            return new MultiTypeJsonParser<>(this);
        }
    }
}
