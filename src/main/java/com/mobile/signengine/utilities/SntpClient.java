/*
 * Asks an NTP server for the time with one SNTP client packet over UDP port 123 and estimates the
 * current wall-clock time from the reply. requestTime stamps the packet with the local clock,
 * times the exchange with the monotonic SystemClock.elapsedRealtime, then applies the standard
 * offset and round-trip formulas to the reply's timestamps. The three getters return 0 until a
 * request succeeds, and a failed request leaves the last successful values in place.
 */
package com.mobile.signengine.utilities;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class SntpClient {

    /**
     * Estimated server time in milliseconds since 1970, valid at the instant held in
     * ntpTimeReference.
     */
    private long ntpTime;
    /**
     * elapsedRealtime tick of the reply; current time is ntpTime + (SystemClock.elapsedRealtime()
     * - ntpTimeReference).
     */
    private long ntpTimeReference;
    private long roundTripTime;


    /**
     * Each conditional maps a signed byte to 0..255, e.g. byte -1 (0xFF) gives (0x7F) + 0x80 =
     * 255. The four bytes are then joined big-endian in a long, so values of 2^31 and above stay
     * positive.
     */
    private long readUint32(byte[] data, int offset) {
        byte b0 = data[offset];
        byte b1 = data[offset + 1];
        byte b2 = data[offset + 2];
        byte b3 = data[offset + 3];

        int int0 = (b0 & 0x80) == 0x80 ? (b0 & 0x7F) + 0x80 : b0;
        int int1 = (b1 & 0x80) == 0x80 ? (b1 & 0x7F) + 0x80 : b1;
        int int2 = (b2 & 0x80) == 0x80 ? (b2 & 0x7F) + 0x80 : b2;
        int int3 = (b3 & 0x80) == 0x80 ? (b3 & 0x7F) + 0x80 : b3;

        return ((long) int0 << 24) + ((long) int1 << 16) + ((long) int2 << 8) + (long) int3;
    }

    /**
     * NTP counts seconds from 1900, and 2208988800 seconds is the gap to the 1970 Unix epoch. The
     * low word is a fraction of 2^32, so 0x80000000 gives 2147483648 * 1000 / 4294967296 = 500 ms.
     */
    private long readNtpTimestamp(byte[] buffer, int offset) {
        return ((readUint32(buffer, offset) - 2208988800L) * 1000L) + ((readUint32(buffer, offset + 4) * 1000L) / 4294967296L);
    }

    public long getNtpTime() {
        return this.ntpTime;
    }

    public long getNtpTimeReference() {
        return this.ntpTimeReference;
    }

    public long getRoundTripTime() {
        return this.roundTripTime;
    }

    /**
     * Returns false on any exception, such as a lookup failure, a send error or a receive timeout
     * after timeout milliseconds, and leaves the fields unchanged. It returns true only after all
     * three fields are set.
     */
    public boolean requestTime(String host, int timeout) {
        DatagramSocket socket = null;
        long requestTimeTicks = 0;

        try {
            socket = new DatagramSocket();
            socket.setSoTimeout(timeout);
            InetAddress address = InetAddress.getByName(host);
            byte[] buffer = new byte[48];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, 123);
            // 27 is 0x1B: leap indicator 0, version 3, mode 3 (client).
            buffer[0] = 27;

            long requestTime = System.currentTimeMillis();
            // The monotonic tick makes responseTime immune to wall-clock changes during the
            // exchange.
            requestTimeTicks = SystemClock.elapsedRealtime();

            // The server copies this transmit timestamp into the originate field at offset 24 of
            // its reply.
            writeNtpTimestamp(buffer, 40, requestTime);

            socket.send(request);

            // read response
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            // The reply is received into the same buffer, overwriting the request bytes.
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            long responseTime = requestTime + (responseTicks - requestTimeTicks);

            // extract values
            long originateTime = readNtpTimestamp(buffer, 24);
            long receiveTime = readNtpTimestamp(buffer, 32);
            long transmitTime = readNtpTimestamp(buffer, 40);

            // For example, originate 1000, receive 1600, transmit 1610 and response 1020 give an
            // offset of (600 + 590) / 2 = 595, so ntpTime = 1615.
            this.ntpTime = responseTime + ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2L;
            this.ntpTimeReference = responseTicks;
            // Elapsed local time minus the server's hold time; with 20 ms elapsed and a 10 ms
            // hold, the result is 10.
            this.roundTripTime = (responseTicks - requestTimeTicks) - (transmitTime - receiveTime);

        } catch (Exception e) {
            return false;

        } finally {
            // Closed on both the success and the failure path.
            if (socket != null) {
                socket.close();
            }
        }

        return true;
    }

    // write timestamp to ntp packet
    private void writeNtpTimestamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000L;
        long milliseconds = time - seconds * 1000L;

        // Shifts Unix seconds to the NTP era starting in 1900.
        seconds += 2208988800L;

        buffer[offset] = (byte) (seconds >> 24);
        buffer[offset + 1] = (byte) (seconds >> 16);
        buffer[offset + 2] = (byte) (seconds >> 8);
        buffer[offset + 3] = (byte) (seconds);

        // Scales milliseconds to a 32-bit fraction: 500 * 2^32 / 1000 = 0x80000000. Only its top
        // three bytes are written; the lowest byte gets a random value.
        long fractionalSeconds = milliseconds * 0x100000000L / 1000L;

        buffer[offset + 4] = (byte) (fractionalSeconds >> 24);
        buffer[offset + 5] = (byte) (fractionalSeconds >> 16);
        buffer[offset + 6] = (byte) (fractionalSeconds >> 8);
        buffer[offset + 7] = (byte) (Math.random() * 255.0);
    }

}
