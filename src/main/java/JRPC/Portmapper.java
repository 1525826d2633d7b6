package JRPC;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

/** This class implements a RPC Portmapper application. It should be used only to run
    JRPC servers on systems that do not already run an RPC portmapper, such as non-UNIX
    systems.
*/
public class Portmapper extends JRPCServer {
    
    
    static final boolean debug = false;
    
    
    static final int p_max_index = 400;
    
    
    Pmap portlist[] = new Pmap[p_max_index];
    
    
    int p_index = 0;

    
    public static void main (String args[]) {
	try {
	    new Portmapper ();
	} catch (RPCError e) {
	    System.out.println (e.getMessage());
	}
    }
    
    
    public Portmapper () throws RPCError {
	super (100000, 2, false); // Portmapper Program and Version Number
	try {
	    Socket sock = new Socket (InetAddress.getLocalHost(), 111);
	    sock.close();
	} catch (IOException e) {
	    StartUDP (111);
	    StartTCP (111);
	    return;
	}
	throw new RPCError ("Other Portmapper is running, terminating");
    }
    
    
    Pmap GetPort (int prog, int prot, int vers) {
	Pmap p = null;
	for (int i = 0; i < p_index; i++) {
	    if ((portlist[i].prog == prog) && (portlist[i].prot == prot)) {
		if (portlist[i].vers == vers)
		    return portlist[i];
		p = portlist[i];
	    }
	}
	return p;
    }
    
    
    public synchronized boolean DoCall (int proc, XDRStream in, XDRStream out) {
	try {
	    Pmap p = new Pmap ();
	    switch (proc) {
	    case 0:
		break;
	    case 1: /* Set a <prog, vers, prot, port> */
		p.xdr_decode (in);
		boolean ret = false;
		Pmap rp = GetPort (p.prog, p.prot, p.vers);
		if (rp == null || rp.vers != p.vers) {

		    // if existing entry with -1 prog -> override
		    for (int i = 0; i < p_index; i++) {
			if (portlist[i].prog == -1) {
			    portlist[i] = p;
			    ret = true;
			    break;
			}
		    }
		    
		    // rp == null, no -1 found, but still space left -> append at end
		    if (!ret && (p_index < p_max_index)) {
			portlist[p_index++] = p;
			ret = true;
		    }
		    
		} else {
		    rp.port = p.port;
		    ret = true;
		}
		out.xdr_encode_boolean (ret);
		break;
	    case 2: /* Unset a <prog, vers, prot, port> */
		p.xdr_decode (in);
		ret = false;
		
		rp = GetPort (p.prog, 6, p.vers);
		if (rp != null && rp.vers == p.vers) {
		    rp.prog = -1;
		    ret = true;
		}
		
		rp = GetPort (p.prog, 17, p.vers);
		if (rp != null && rp.vers == p.vers) {
		    rp.prog = -1;
		    ret = true;
		}
		
		out.xdr_encode_boolean (ret);
		break;
	    case 3: /* Get <prog, vers, prot> and returns port */
		p.xdr_decode (in);
		rp = GetPort (p.prog, p.prot, p.vers);
		if (rp == null)
		    out.xdr_encode_int (0);
		else
		    out.xdr_encode_int (rp.port);
		break;
	    case 4: /* Return dump */
		for (int i=0; i < p_index; i++) {
		    if (portlist[i].prog != -1) {
			out.xdr_encode_boolean (true);
			portlist[i].xdr_encode (out);
		    }
		}
		out.xdr_encode_boolean (false);
		break;
	    default:
		return false;
	    }
	    return true;
	} catch (RPCError e) {
	    return false;
	}
    }
    
}
