package com.pridero.videolearn.utils;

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
 * Gson parser for JSON (of type T) in which the objects of one class come in several kinds: the
 * value of the type element (e.g. "type") of each such object picks the subclass it is read as;
 * an object with a missing or unregistered value is read as the target class itself.
 */
public class MultiTypeJsonParser<T> {
    private final String typeElementName;
    private final Class<?> targetClass;
    private final Map<String, Class<?>> typeClasses;
    private final Gson gson;
    /**
     * Reads the objects themselves, without this parser's rule.
     */
    private final Gson plainGson = new Gson();

    private MultiTypeJsonParser(Builder<T> builder) {
        typeElementName = builder.typeElementName;
        targetClass = builder.targetClass;
        typeClasses = builder.typeClasses;
        // Gson applies a type adapter to the exact registered type only, so it goes on the
        // declared type of the holding fields.
        Class<?> upper = builder.targetUpperLevelClass != null ? builder.targetUpperLevelClass : builder.targetClass;
        gson = new GsonBuilder().registerTypeAdapter(upper, new TypeDeserializer()).create();
    }

    public T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    private class TypeDeserializer implements JsonDeserializer<Object> {
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Anything but a JSON object yields null.
            if (!json.isJsonObject()) {
                return null;
            }
            JsonObject object = json.getAsJsonObject();
            JsonElement typeElement = object.get(typeElementName);
            Class<?> kind = null;
            // Number and string values are both accepted: 1 and "1" both look up "1". An object or
            // array as the value is ignored.
            if (typeElement != null && typeElement.isJsonPrimitive()) {
                kind = typeClasses.get(typeElement.getAsString());
            }
            // plainGson has no adapter, so this does not call back into itself; objects nested
            // inside the chosen class are read without the type rule.
            return plainGson.fromJson(object, kind != null ? kind : targetClass);
        }
    }

    public static class Builder<T> {
        private String typeElementName;
        private Class<?> targetClass;
        private Class<?> targetUpperLevelClass;
        private final Map<String, Class<?>> typeClasses = new HashMap<>();

        /**
         * Name of the element whose value tells the kind.
         */
        public Builder<T> registerTypeElementName(String typeElementName) {
            this.typeElementName = typeElementName;
            return this;
        }

        /**
         * The class whose objects come in several kinds.
         */
        public Builder<T> registerTargetClass(Class<?> targetClass) {
            this.targetClass = targetClass;
            return this;
        }

        /**
         * The declared class of the fields and lists that hold such objects.
         */
        public Builder<T> registerTargetUpperLevelClass(Class<?> targetUpperLevelClass) {
            this.targetUpperLevelClass = targetUpperLevelClass;
            return this;
        }

        public Builder<T> registerTypeElementValueWithClassType(String typeElementValue, Class<?> classType) {
            // Registering the same value twice keeps the later class.
            typeClasses.put(typeElementValue, classType);
            return this;
        }

        public MultiTypeJsonParser<T> build() {
            return new MultiTypeJsonParser<>(this);
        }
    }
}
