/*
 * ObjectInputStream subclass that tolerates serialVersionUID differences between serialized data
 * and the app's current classes. Each class descriptor read from the stream is compared with the
 * descriptor of the locally loaded class. On a mismatch the difference is logged and the local
 * descriptor is returned in place of the stream's.
 */
package app.util4

import com.welrotix.utilities.SystemUtils
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectStreamClass

class SafeObjectInputStream(inputStream: InputStream): ObjectInputStream(inputStream) {
    // For deserialising an object that has had changes to the class since the serialization
    override fun readClassDescriptor(): ObjectStreamClass {
        var returnClassDescriptor: ObjectStreamClass = super.readClassDescriptor()

        try {
            val localClass = Class.forName(returnClassDescriptor.name)

            // lookup returns null for classes that are not Serializable, leaving the stream
            // descriptor in use.
            val localClassDescriptor = ObjectStreamClass.lookup(localClass)

            if (localClassDescriptor != null) { // only if class implements serializable
                val localSUID = localClassDescriptor.serialVersionUID
                val streamSUID = returnClassDescriptor.serialVersionUID

                if (streamSUID != localSUID) { // check for serialVersionUID mismatch.
                    val s = StringBuffer("Overriding serialized class (" + returnClassDescriptor.name + "),  version mismatch: ")
                        .append("local serialVersionUID = ")
                        .append(localSUID)
                        .append(" stream serialVersionUID = ")
                        .append(streamSUID)
                    SystemUtils.logMessage(s.toString())

                    returnClassDescriptor = localClassDescriptor // Use local class descriptor for deserialization
                }
            }
        }
        catch (ex: ClassNotFoundException) {
            // With no local class, the stream descriptor is returned unchanged.
            SystemUtils.logError("No local class for " + returnClassDescriptor.name, ex)
        }
        return returnClassDescriptor
    }
}
