package JRPC;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Random;

/** This class is an abstract representation of a RPC client. It mainly makes
    sure all RPC clients have the same interface, based on the knowledge that
    all RPC calls invovle an XDR-encodable argument object and an XDR-decodable
    result object. 
    <p>
    Note that for UDP and TCP clients, the defaut timeout is
    25 seconds. A timeout of 0 seconds denotes no timeout.

*/
public abstract class ClientGeneric {
    
    
    InetAddress ServerHost;
    
    
    int ServerPort;
    
    
    int ServerProg;
    
    
    int ServerVers;
    
    
    int Timeout;
    
    
    boolean connected;
    
    
    Auth auth = new Auth();
    
    
    final static int kTIMEOUT = 25000; // milliseconds
    
    
    static Random rand = new Random();
    
    
    public ClientGeneric (InetAddress host, int prog, int vers) {
	ServerHost = host;
	ServerProg = prog;
	ServerVers = vers;
	Timeout = kTIMEOUT;
	connected = false;
    }
    
    
    /** Perform an RPC procedure call using the RPC Version and
     * Program Number passed when creating this Client.
     * @param proc RPC procedure number
     * @param in Argument object of the call
     * @param out Result object of the call
     * @exception RPCError Procedure call failed.
     * @exception IOException IO Error.
     */
    public void Call (int proc, XDRType in, XDRType out)
	throws RPCError, IOException {
	if (! connected)
	    throw new RPCError ("Uninitialized Client");
	Call (ServerProg, ServerVers, proc, in, out);
    }
    
    
    public Auth getAuth () {
	return auth;
    }
    
    
    public void setAuth (Auth auth) {
	this.auth = auth;
    }
    
    
    /** Perform RPC procedure call to specified Program and Version
     *  number.
     */
    public abstract void Call (int prog, int vers, int proc, XDRType in, XDRType out)
	throws RPCError, IOException;
    
    
    public abstract void close ();
    
    
    public abstract void setTimeout (int timeout);
    
    
    public int getTimeout () {
	return Timeout;
    }
    
    
    public abstract boolean hasBeenClosed ();
    
}
