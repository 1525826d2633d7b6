/* An example of the library: a server that adds two ints, registered with
   the Portmapper over UDP and TCP, and called through ClientUDP, through
   ClientTCP with an AUTH_UNIX credential, and, given a gateway's URL,
   through ClientHTTP.

   Run it, after the build and with the Portmapper started, as
       java -cp target/classes examples/Add.java A B [GATEWAY-URL]
*/

import JRPC.AuthUnix;
import JRPC.ClientGeneric;
import JRPC.ClientHTTP;
import JRPC.ClientTCP;
import JRPC.ClientUDP;
import JRPC.JRPCServer;
import JRPC.RPCError;
import JRPC.XDRStream;
import JRPC.XDRType;
import java.io.IOException;
import java.net.InetAddress;

public class Add extends JRPCServer {
    
    
    static final int PROG = 0x20000001; // a user-defined program number
    
    
    public Add () {
	super (PROG, 1, true);
    }
    
    
    /** Procedure 1 returns the sum of its two int arguments.
     */
    public boolean DoCall (int proc, XDRStream in, XDRStream out) {
	try {
	    if (proc != 1)
		return false;
	    out.xdr_encode_int (in.xdr_decode_int () + in.xdr_decode_int ());
	    return true;
	} catch (RPCError e) {
	    return false;
	}
    }
    
    
    /** The argument (two ints) or the result (one int) of procedure 1.
     */
    static class Ints implements XDRType {
	
	int v[];
	
	Ints (int... v) {
	    this.v = v;
	}
	
	public void xdr_encode (XDRStream xdrs) {
	    for (int i = 0; i < v.length; i++)
		xdrs.xdr_encode_int (v[i]);
	}
	
	public void xdr_decode (XDRStream xdrs) throws RPCError {
	    for (int i = 0; i < v.length; i++)
		v[i] = xdrs.xdr_decode_int ();
	}
	
    }
    
    
    static void Call (String name, ClientGeneric client, Ints arg)
	throws RPCError, IOException {
	Ints sum = new Ints (0);
	client.Call (1, arg, sum);
	System.out.println (name + ": " + arg.v[0] + " + " + arg.v[1] + " = " + sum.v[0]);
	client.close ();
    }
    
    
    public static void main (String args[]) throws IOException {
	if (args.length < 2) {
	    System.out.println ("Usage: java -cp target/classes examples/Add.java A B [GATEWAY-URL]");
	    System.exit (2);
	}
	Ints arg = new Ints (Integer.parseInt (args[0]), Integer.parseInt (args[1]));
	InetAddress host = InetAddress.getLoopbackAddress ();
	try {
	    Add server = new Add ();
	    server.StartUDP (0);
	    server.StartTCP (0);
	    
	    Call ("UDP", new ClientUDP (host, PROG, 1), arg);
	    ClientTCP tcp = new ClientTCP (host, PROG, 1);
	    tcp.setAuth (new AuthUnix (host.getHostName (), 1000, 1000, new int[] { 1000 }));
	    Call ("TCP with AUTH_UNIX", tcp, arg);
	    if (args.length > 2)
		Call ("HTTP", new ClientHTTP ("localhost", args[2], host.getHostAddress (),
					      PROG, 1, true), arg);
	} catch (RPCError e) {
	    System.out.println ("RPC error: " + e.getMessage ());
	    System.exit (1);
	}
	System.exit (0);
    }
    
}
