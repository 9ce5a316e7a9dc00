/*
 * Base for values identified by a byte array of exactly 25 bytes. The constructor checks the
 * length and caches Arrays.hashCode of the bytes; a() and hashCode return that cached value, and
 * d() wraps the bytes returned by getBytes. equals accepts any V_2. It first matches a(), then
 * unwraps the other side's d() result and compares the bytes.
 */
package parcel;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import j3.V_2;
import j3.z0_2;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

abstract class HashedBytesBase extends z0_2 {
    private final int hash;

    protected HashedBytesBase(byte[] bytes) {
        super();
        // Throws IllegalArgumentException for any other length; a null array throws on the length
        // read.
        Preconditions.checkArgument(bytes.length == 25);
        // The hash is computed once from the constructor's array, so getBytes must return the same
        // content for equals and hashCode to agree.
        this.hash = Arrays.hashCode(bytes);
    }

    @Override
    public final int a() {
        return this.hash;
    }

    abstract byte[] getBytes();

    @Override
    public final IObjectWrapper d() {
        return ObjectWrapper.wrap(getBytes());
    }

    @Override
    public final boolean equals(Object obj) {
        if(obj != null && (obj instanceof V_2)) {
            try {
                V_2 other = (V_2) obj;
                // The cheap hash check runs first, so byte arrays are only unwrapped and compared
                // when the hashes match.
                if(other.a() != this.hash) {
                    return false;
                }

                IObjectWrapper wrapper = other.d();
                if(wrapper == null) {
                    return false;
                }

                return Arrays.equals(this.getBytes(), ((byte[])ObjectWrapper.unwrap(wrapper)));
            }
            catch(RemoteException ignored) {
            }
        }

        // A RemoteException from the other object's calls falls through to here and counts as not
        // equal.
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    protected static byte[] toLatin1Bytes(String text) {
        try {
            return text.getBytes("ISO-8859-1");
        }
        catch(UnsupportedEncodingException e) {
            // ISO-8859-1 is a charset every Java platform must support, so this branch is not
            // expected to run.
            throw new AssertionError(e);
        }
    }
}
