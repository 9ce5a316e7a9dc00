/*
 * Converts between JSON arrays and Java arrays by handing each element to an adapter for the
 * array's component type. The factory builds one only for array types that carry no annotations,
 * and returns it through nullSafe(). Decoding collects elements into a list first, because the
 * array length is unknown until the JSON array closes. Encoding walks the array by index.
 */
package json;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class ArrayJsonAdapter extends JsonAdapter {
    public static final JsonAdapter.Factory FACTORY = new JsonAdapter.Factory() {
        public JsonAdapter create(Type type, Set annotations, Moshi moshi) {
            Type elementType = Types.getArrayComponentType(type);
            // A null component type means the requested type is not an array, so null tells the
            // caller to try another factory.
            if (elementType == null) {
                return null;
            } else if (!annotations.isEmpty()) {
                return null;
            } else {
                Class elementClass = Types.getRawType(elementType);
                JsonAdapter elementAdapter = moshi.adapter(elementType);
                // The raw class is kept for allocation, and the full element type is kept for the
                // lookup. The full type may be generic, such as List<String>[].
                return (new ArrayJsonAdapter(elementClass, elementAdapter)).nullSafe();
            }
        }
    };
    private final Class componentType;
    private final JsonAdapter elementAdapter;

    ArrayJsonAdapter(Class componentType, JsonAdapter elementAdapter) {
        this.componentType = componentType;
        this.elementAdapter = elementAdapter;
    }

    public Object fromJson(JsonReader reader) throws IOException {
        List list = new ArrayList();
        reader.beginArray();

        while (reader.hasNext()) {
            list.add(this.elementAdapter.fromJson(reader));
        }

        reader.endArray();
        // The array is allocated from the raw component class once the count is known. For
        // example, three decoded elements give a length-3 array filled in index order.
        Object array = Array.newInstance(this.componentType, list.size());

        for (int i = 0; i < list.size(); ++i) {
            Array.set(array, i, list.get(i));
        }

        return array;
    }

    public void toJson(JsonWriter writer, Object value) throws IOException {
        writer.beginArray();
        int i = 0;

        // The length is read once through reflection, so this works for any array type the factory
        // accepted.
        for (int length = Array.getLength(value); i < length; ++i) {
            this.elementAdapter.toJson(writer, Array.get(value, i));
        }

        writer.endArray();
    }

    public String toString() {
        return elementAdapter + ".array()";
    }
}
