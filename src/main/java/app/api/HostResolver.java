/*
 * Resolves a host name through the system resolver and reorders the results so that IPv4 addresses
 * come before all others; it is installed as the OkHttp client's DNS.
 */
package app.api;

import okhttp3.Dns;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class HostResolver implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (hostname == null) throw new UnknownHostException("hostname == null");
        try {
            List<InetAddress> result= new ArrayList<>();
            int ipv4Count = 0;
            // IPv4 addresses go first, all others keep their order after them
            for (InetAddress address : InetAddress.getAllByName(hostname)) {
                 if(address instanceof Inet4Address){
                    // ipv4Count marks the end of the IPv4 block. For example, v6a, v4a, v6b, v4b
                    // becomes v4a, v4b, v6a, v6b.
                    result.add(ipv4Count++,address);
                }else{
                    result.add(address);
                }
            }
            return result;
        } catch (NullPointerException e) {
            // A NullPointerException from the platform lookup is reported as the declared
            // UnknownHostException, with the original exception kept as its cause.
            UnknownHostException unknownHostException =
                    new UnknownHostException("Broken system behaviour");
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
