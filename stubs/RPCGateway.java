/* Stand-in for the HTTP RPC gateway, the CGI /cgi-bin/rpcgw that ClientHTTP
   posts its calls to. The real gateway is a server outside this library;
   this one does its work for ClientHTTP on this machine: it decodes the
   URL-encoded XDR call, finds the program's port through the portmapper of
   the RPC host, makes the call over TCP or UDP with ClientTCP or ClientUDP,
   and answers the call id and the result bytes as application/octet-stream,
   or the reason of a failure as text/plain.

   Start it, after building the library, with
       java -cp target/classes stubs/RPCGateway.java PORT
   It listens on 127.0.0.1:PORT, at http://127.0.0.1:PORT/cgi-bin/rpcgw.
*/

import JRPC.ClientGeneric;
import JRPC.ClientTCP;
import JRPC.ClientUDP;
import JRPC.RPCError;
import JRPC.XDRStream;
import JRPC.XDRType;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class RPCGateway {
    
    
    public static void main (String args[]) throws IOException {
	HttpServer server = HttpServer.create (
	    new InetSocketAddress (InetAddress.getLoopbackAddress (),
				   Integer.parseInt (args[0])), 0);
	server.createContext ("/cgi-bin/rpcgw", RPCGateway::handle);
	server.start ();
    }
    
    
    static void handle (HttpExchange exchange) throws IOException {
	String body = new String (exchange.getRequestBody ().readAllBytes (),
				  StandardCharsets.ISO_8859_1);
	byte b[] = URLDecoder.decode (body, StandardCharsets.ISO_8859_1)
	    .getBytes (StandardCharsets.ISO_8859_1);
	XDRStream in = new XDRStream (b, b.length);
	XDRStream out = new XDRStream ();
	String type = "application/octet-stream";
	try {
	    int id = in.xdr_decode_int ();
	    InetAddress host = InetAddress.getByName (in.xdr_decode_string ());
	    int prog = in.xdr_decode_int ();
	    int vers = in.xdr_decode_int ();
	    int proc = in.xdr_decode_int ();
	    boolean tcp = in.xdr_decode_boolean ();
	    int timeout = in.xdr_decode_int ();
	    
	    // the three-argument constructors ask the host's portmapper
	    ClientGeneric client;
	    if (tcp)
		client = new ClientTCP (host, prog, vers);
	    else
		client = new ClientUDP (host, prog, vers);
	    Raw arg = new Raw (in.get_data ());
	    Raw result = new Raw (client);
	    try {
		client.setTimeout (timeout);
		client.Call (proc, arg, result);
	    } finally {
		client.close ();
	    }
	    out.xdr_encode_int (id);
	    out.put_bytes (result.data, result.data.length);
	} catch (RPCError | IOException e) {
	    type = "text/plain";
	    byte reason[] = String.valueOf (e.getMessage ()).getBytes ();
	    out.put_bytes (reason, reason.length);
	}
	exchange.getResponseHeaders ().set ("Content-Type", type);
	exchange.sendResponseHeaders (200, out.get_length ());
	exchange.getResponseBody ().write (out.get_data ());
	exchange.close ();
    }
    
    
    /** The argument or the result of a call, as its XDR bytes.
     */
    static class Raw implements XDRType {
	
	byte data[];
	
	ClientGeneric client;
	
	Raw (byte data[]) {
	    this.data = data;
	}
	
	Raw (ClientGeneric client) {
	    this.client = client;
	}
	
	public void xdr_encode (XDRStream xdrs) {
	    xdrs.put_bytes (data, data.length);
	}
	
	/* The result is the rest of the reply. ClientTCP does not tell how
	   long the reply record is, so over TCP the reply has ended when no
	   byte has come for 100 ms. */
	public void xdr_decode (XDRStream xdrs) {
	    XDRStream rest = new XDRStream ();
	    client.setTimeout (100);
	    try {
		while (true)
		    rest.put_byte (xdrs.get_byte ());
	    } catch (RPCError e) {
	    }
	    data = rest.get_data ();
	}
	
    }
    
}
