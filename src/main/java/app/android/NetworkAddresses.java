package app.android;

import app.events.ItemProvider;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The device's own IP addresses (loopback left out), sent with each request.
 */
public class NetworkAddresses implements ItemProvider {

    @Override
    public List getItems() {
        List<String> addresses = new ArrayList<>();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress()) {
                        addresses.add(address.getHostAddress());
                    }
                }
            }
        } catch (Exception ignored) {
            // no interfaces to read: no addresses
        }
        return addresses;
    }
}
