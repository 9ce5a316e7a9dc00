/*
 * Reads and writes JSON arrays as List, Collection or Set values. The factory gives List and
 * Collection an ArrayList-backed variant and gives Set a LinkedHashSet-backed variant, and it
 * skips annotated types. Both variants share readCollection and writeCollection and differ only in
 * the collection that newCollection supplies. Elements go through an adapter looked up from the
 * collection's first type argument.
 */
package json;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

abstract class CollectionJsonAdapter extends JsonAdapter {
    public static final JsonAdapter.Factory FACTORY = new JsonAdapter.Factory() {
        public JsonAdapter create(Type type, Set annotations, Moshi moshi) {
            Class rawType = Types.getRawType(type);
            // Any annotation makes this factory step aside, and a null return lets other factories
            // handle the type.
            if (!annotations.isEmpty()) {
                return null;
            } else if (rawType == List.class || rawType == Collection.class) {
                return CollectionJsonAdapter.newListAdapter(type, moshi).nullSafe();
            } else {
                return rawType == Set.class ? CollectionJsonAdapter.newSetAdapter(type, moshi).nullSafe() : null;
            }
        }
    };
    /**
     * One adapter, fixed at construction, for every element in both directions.
     */
    private final JsonAdapter elementAdapter;

    static JsonAdapter newListAdapter(Type type, Moshi moshi) {
        // The type is viewed as Collection<E> before the argument is taken. For example,
        // List<String> yields String and a raw List yields Object.
        Type elementType = elementTypeOf(Types.getSupertype(type, Collection.class));
        JsonAdapter elementAdapter = moshi.adapter(elementType);
        return new CollectionJsonAdapter(elementAdapter) {
            @Override
            public Object fromJson(JsonReader reader) throws IOException {
                return super.readCollection(reader);
            }

            @Override
            public void toJson(JsonWriter writer, Object value) throws IOException {
                super.writeCollection(writer, (Collection) value);
            }

            ArrayList newCollection() {
                return new ArrayList();
            }
        };
    }

    static JsonAdapter newSetAdapter(Type type, Moshi moshi) {
        // The element type is resolved the same way as for lists. Only the collection that
        // newCollection returns differs.
        Type elementType = elementTypeOf(Types.getSupertype(type, Collection.class));
        JsonAdapter elementAdapter = moshi.adapter(elementType);
        return new CollectionJsonAdapter(elementAdapter) {
            @Override
            public Object fromJson(JsonReader reader) throws IOException {
                return super.readCollection(reader);
            }

            @Override
            public void toJson(JsonWriter writer, Object value) throws IOException {
                super.writeCollection(writer, (Collection) value);
            }

            // A LinkedHashSet keeps first-seen order. Decoding ["a","b","a"] gives a two-element
            // set in the order a, b.
            LinkedHashSet newCollection() {
                return new LinkedHashSet();
            }
        };
    }

    private CollectionJsonAdapter(JsonAdapter elementAdapter) {
        this.elementAdapter = elementAdapter;
    }

    private static Type elementTypeOf(Type collectionType) {
        // A type that is not parameterized, such as a raw collection, falls back to Object.class,
        // so elements decode with the Object adapter.
        if (collectionType instanceof ParameterizedType) {
            return ((ParameterizedType) collectionType).getActualTypeArguments()[0];
        }
        return Object.class;
    }

    /**
     * Called once for each readCollection, so every decode fills a fresh collection.
     */
    abstract Collection newCollection();

    public Collection readCollection(JsonReader reader) throws IOException {
        Collection result = this.newCollection();
        reader.beginArray();

        // Each element is decoded in place by the element adapter until the array ends. An empty
        // JSON array yields an empty collection.
        while (reader.hasNext()) {
            result.add(this.elementAdapter.fromJson(reader));
        }

        reader.endArray();
        return result;
    }

    public void writeCollection(JsonWriter writer, Collection value) throws IOException {
        writer.beginArray();
        // The output order follows the collection's own iteration order.
        Iterator it = value.iterator();

        while (it.hasNext()) {
            Object element = it.next();
            this.elementAdapter.toJson(writer, element);
        }

        writer.endArray();
    }

    public String toString() {
        return elementAdapter + ".collection()";
    }
}
