/*
 * Static helpers for device information, connectivity checks, directory deletion, date strings and
 * public-key string encryption, with no shared mutable state. The connectivity path runs from
 * isDataConnectionAvailable, which checks the active network's transports, through
 * checkInternetConnection and probeInternetConnection, which attempts a socket connect on a worker
 * thread, to InternetConnectionCallback. The encryption path runs from encrypt or
 * encryptCertificate, which differ only in the key taken from Application.GBF, through
 * encryptWithKey to toPubKey and a Cipher. The result is returned as single-line Base64.
 */
package com.mobile.signengine.utilities;

import com.mobile.signengine.Application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.PowerManager;
import android.util.Base64;
import android.view.Display;

import com.mobile.signengine.R;
import com.welrotix.utilities.SystemUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.net.SocketFactory;

public class Utils
{
    private final static String LOG_TAG = com.mobile.signengine.Application.GBF("") + Utils.class.getSimpleName();

    /**
     * Returns "" for null or empty input and uppercases only the first character. For example,
     * "samsung" becomes "Samsung", and a string already starting in uppercase comes back
     * unchanged.
     */
    private static String capitalize(String string)
    {
        if (string == null || string.length() == 0)
        {
            return "";
        }
        char first = string.charAt(0);
        if (Character.isUpperCase(first))
        {
            return string;
        }
        else
        {
            return Character.toUpperCase(first) + string.substring(1);
        }
    }
    /**
     * The probe runs on a new thread so the socket connect never blocks the caller, so the
     * callback fires on that worker thread and not on the caller's thread.
     */
    public static void checkInternetConnection(final SocketFactory socketFactory,final InternetConnectionCallback callback)
    {
        new Thread(() -> probeInternetConnection(socketFactory, callback)).start();
    }

    /**
     * Deletes depth-first: children first, then dir itself. The return value reflects only the
     * final delete of dir, so a child that could not be removed shows up as false. When listFiles
     * returns null, it returns true without deleting anything.
     */
    public static boolean deleteDirectory(File dir)
    {
        SystemUtils.Companion.logMessage(com.mobile.signengine.Application.GBF("") + dir);
        if (dir.exists())
        {
            File[] files = dir.listFiles();
            if (files == null)
            {
                return true;
            }
            for (int i = 0; i < files.length; i++)
            {
                if (files[i].isDirectory())
                {
                    deleteDirectory(files[i]);
                }
                else
                {
                    files[i].delete();
                }
            }
        }
        return (dir.delete());
    }
    /**
     * Any encryption failure surfaces as IllegalStateException from encryptWithKey, not as the
     * declared checked exception.
     */
    public static String encrypt(String value) throws UnsupportedEncodingException
    {
        return encryptWithKey(value,com.mobile.signengine.Application.GBF(""));
    }

    public static String encryptCertificate(String value){
        return encryptWithKey(value, com.mobile.signengine.Application.GBF(""));
    }

    public static String generateUniqueId()
    {
        return UUID.randomUUID().toString();
    }

    /**
     * Builds a fresh formatter on every call, because SimpleDateFormat is not thread-safe and must
     * not be shared between threads.
     */
    public static String getCurrentDate()
    {
        Locale locale = new Locale(com.mobile.signengine.Application.GBF(""));
        SimpleDateFormat formatter = new java.text.SimpleDateFormat(com.mobile.signengine.Application.GBF(""), locale);
        return formatter.format(new java.util.Date());
    }



    /**
     * Unlike getCurrentDate, this formatter uses the device's default locale.
     */
    public static String getCurrentDateFormatedToMs(){
        SimpleDateFormat format = new SimpleDateFormat(com.mobile.signengine.Application.GBF(""));
        return format.format(new Date());
    }

    /**
     * Plain concatenation with no separator inserted: "a/" and "b" give "a/b", but "a" and "b"
     * give "ab".
     */
    public static String getFullUrl(String base, String action)
    {
        return base + action;
    }

    /**
     * The startsWith check is case-sensitive and avoids repeating the brand. For example,
     * manufacturer "motorola" and model "moto g" do not match, so the result is "Motorola", the
     * GBF separator, then "moto g".
     */
    public static String getMarcaAndModeloTerminal()
    {
        String marca = Build.MANUFACTURER;
        String modelo = Build.MODEL;
        if (modelo.startsWith(marca))
        {
            return capitalize(modelo);
        }
        else
        {
            return capitalize(marca) + com.mobile.signengine.Application.GBF("") + modelo;
        }
    }

    public static String getMarcaTerminal(){
        String marca = Build.MANUFACTURER;
        return capitalize(marca);
    }

    public static String getModeloTerminal(){
        String marca = Build.MANUFACTURER;
        String modelo = Build.MODEL;
        return capitalize(modelo);
    }

    /**
     * result[0] is the width and result[1] the height, in pixels, as reported by Display.getSize.
     */
    @SuppressLint("NewApi")
    public static int[] getScreenSize(Activity activity)
    {
        Display display = activity.getWindowManager().getDefaultDisplay();
        int[] result = new int[2];
        Point size = new Point();
        display.getSize(size);
        result[0] = size.x;
        result[1] = size.y;
        return result;
    }

    /**
     * Works in two modes. With a callback, a Wi-Fi or cellular network starts an asynchronous
     * probe and returns true at once, and real reachability arrives later through the callback.
     * Without a callback, it only reports whether such a transport exists. Other transports, such
     * as Ethernet, count as unavailable, and exceptions are logged and treated as unavailable.
     */
    public static boolean isDataConnectionAvailable(final Context context, final InternetConnectionCallback callback)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(com.mobile.signengine.Application.GBF(""));
        boolean availableNetwork = false;
        try
        {
            Network actNetwork = connectivityManager.getActiveNetwork();
            if (actNetwork != null)
            {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(actNetwork);
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)))
                {
                    if (callback != null)
                    {
                        // Uses the network's own socket factory, so the probe connection goes
                        // through that network rather than the default route.
                        checkInternetConnection(connectivityManager.getActiveNetwork().getSocketFactory(), callback);
                        return true;
                    }
                    else
                    {
                        availableNetwork = true;
                    }
                }
            }
        }
        catch (Exception e)
        {
            SystemUtils.Companion.logError(com.mobile.signengine.Application.GBF(""), e);
        }
        // Reached when no suitable network was found or an exception occurred, so the callback
        // receives exactly one answer on every path.
        if (callback != null)
        {
            callback.isInternetConnectionAvailable(availableNetwork);
        }
        return availableNetwork;
    }

    /**
     * Matches fully qualified class names. Integer.MAX_VALUE asks for an unlimited list, though
     * since Android 8 getRunningServices only reports the caller's own services.
     */
    public static boolean isMyServiceRunning(Class<?> serviceClass,  Activity activity)
    {
        ActivityManager manager = (ActivityManager) activity.getSystemService(com.mobile.signengine.Application.GBF(""));
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
        {
            if (serviceClass.getName().equals(service.service.getClassName()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Base64.DEFAULT tolerates line breaks in the input. The decoded bytes must be an X.509
     * SubjectPublicKeyInfo structure for the algorithm named by GBF, or generatePublic throws
     * InvalidKeySpecException.
     */
    public static PublicKey toPubKey(String publicKeyValue) throws NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException, IOException {
        byte[] binKey = Base64.decode(publicKeyValue.getBytes(), Base64.DEFAULT);
        X509EncodedKeySpec x509Key = new X509EncodedKeySpec(binKey);
        KeyFactory keyFact = KeyFactory.getInstance(com.mobile.signengine.Application.GBF(""));
        PublicKey publicKey = keyFact.generatePublic(x509Key);
        return publicKey;
    }

    /**
     * ACQUIRE_CAUSES_WAKEUP turns the screen on at the moment of acquire. The 2000 ms timeout
     * bounds the lock even though it is released immediately after, and failures are only logged.
     */
    public static void turnOnScreen(Context context)
    {
        try
        {
            PowerManager pm = (PowerManager) context.getSystemService(com.mobile.signengine.Application.GBF(""));
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, context.getString(R.string.app_name));
            wl.acquire(2000);
            wl.release();
        }
        catch (Exception e)
        {
            SystemUtils.Companion.logError(com.mobile.signengine.Application.GBF(""), e);
        }
    }


    /**
     * May be invoked on a worker thread (after a probe) or synchronously on the caller's thread,
     * so implementations must not assume either.
     */
    public interface InternetConnectionCallback
    {
        void isInternetConnectionAvailable(boolean isConnected);
    }


    /**
     * Same lookup as the Activity overload, usable where only the Application context is
     * available.
     */
    public static boolean isMyServiceRunning(Class<?> serviceClass,  android.app.Application application)
    {
        ActivityManager manager = (ActivityManager) application.getSystemService(com.mobile.signengine.Application.GBF(""));
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
        {
            if (serviceClass.getName().equals(service.service.getClassName()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Every checked exception is caught and logged, which leaves encrypted null, so callers either
     * get a Base64 string or an IllegalStateException and never null. value.getBytes uses the
     * platform default charset, which is UTF-8 on Android. NO_WRAP keeps the output on one line.
     */
    private static String encryptWithKey(String value,String key)
    {

        PublicKey publicKey = null;
        String encrypted = null;


        try {
            publicKey = toPubKey(key);
        } catch (NoSuchAlgorithmException ex) {
            SystemUtils.Companion.logException(ex);
        } catch (NoSuchProviderException ex) {
            SystemUtils.Companion.logException(ex);
        } catch (InvalidKeySpecException ex) {
            SystemUtils.Companion.logException(ex);
        } catch (IOException ex) {
            SystemUtils.Companion.logException(ex);
        }
        try {
            Cipher cipher = Cipher.getInstance(com.mobile.signengine.Application.GBF(""));
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            encrypted = Base64.encodeToString(cipher.doFinal(value.getBytes()), Base64.NO_WRAP);
        } catch (InvalidKeyException ex) {
            SystemUtils.Companion.logException(ex);
        } catch (NoSuchAlgorithmException ex) {
            SystemUtils.Companion.logException(ex);
        } catch (NoSuchPaddingException ex) {
            SystemUtils.Companion.logException(ex);
        } catch (IllegalBlockSizeException ex) {
            SystemUtils.Companion.logException(ex);
        } catch (BadPaddingException ex) {
            SystemUtils.Companion.logException(ex);
        }

        if (encrypted == null)
        {
            throw new IllegalStateException("Encryption failed");
        }
        return encrypted;
    }

    /**
     * Attempts a TCP connect to port 53 on the GBF host with a 500 ms timeout. Success only proves
     * that the host is reachable over TCP, and any exception reports false.
     */
    private static void probeInternetConnection(SocketFactory factory, final InternetConnectionCallback callback)
    {
        boolean connected = false;
        try
        {
            Socket socket = factory.createSocket();
            socket.connect(new InetSocketAddress(com.mobile.signengine.Application.GBF(""), 53), 500);
            socket.close();
            SystemUtils.Companion.logMessage(com.mobile.signengine.Application.GBF(""));
            connected = true;
        }
        catch (Exception e)
        {
            SystemUtils.Companion.logError(com.mobile.signengine.Application.GBF(""), e);
        }
        // Called exactly once, on the probing worker thread.
        callback.isInternetConnectionAvailable(connected);
    }





}
