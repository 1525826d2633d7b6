/*
 * Tests the Portmapper through its wire procedures and through the clients that consult it. Setup
 * starts one on port 111 unless one already runs. The tests register a server, set, query, dump
 * and unset entries, and show that a second Portmapper refuses to start.
 */
package JRPC;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;

public class PortmapperTest {
    
    
    static final int PROG = 0x20000201;
    
    
    @BeforeClass
    public static void start () {
	Doubler.portmapper ();
    }
    
    
    @Test
    public void registeredServerIsFoundThroughThePortmapper () throws Exception {
	// With register true, the Start methods add a UDP (17) and a TCP (6) entry for PROG, which the
	// three-argument client constructors below look up.
	Doubler server = new Doubler (PROG, true);
	server.StartUDP (0);
	server.StartTCP (0);
	ClientGeneric clients[] = { new ClientUDP (Doubler.localhost, PROG, 1),
				    new ClientTCP (Doubler.localhost, PROG, 1) };
	for (ClientGeneric client : clients) {
	    assertEquals (42, Doubler.twice (client, 21));
	    client.close ();
	}
	// PROG + 1 has no entry, so the constructors fail before any call is made.
	assertEquals ("Server not available.",
		      assertThrows (RPCError.class,
				    () -> new ClientUDP (Doubler.localhost, PROG + 1, 1)).getMessage ());
	assertEquals ("Server not available.",
		      assertThrows (RPCError.class,
				    () -> new ClientTCP (Doubler.localhost, PROG + 1, 1)).getMessage ());
    }
    
    
    @Test
    public void portmapperProcedures () throws Exception {
	// Program 100000 version 2 on port 111 is the portmapper itself; SET and UNSET answer 1 or 0
	// in r, and GETPORT answers the port or 0.
	ClientUDP pm = new ClientUDP (Doubler.localhost, 100000, 2, 111);
	Doubler.Int r = new Doubler.Int (-1);
	Dump dump = new Dump ();
	pm.Call (0, new None (), new None ()); // NULL
	
	pm.Call (1, new Pmap (PROG + 2, 1, 17, 4001), r); // SET
	assertEquals (1, r.value);
	pm.Call (1, new Pmap (PROG + 2, 1, 6, 4002), r);
	pm.Call (1, new Pmap (PROG + 2, 1, 6, 4003), r); // SET again: new port
	assertEquals (1, r.value);
	pm.Call (3, new Pmap (PROG + 2, 1, 17, 0), r); // GETPORT
	assertEquals (4001, r.value);
	// The second TCP SET replaced the first entry rather than adding one, so 4003 is found, here
	// through Pmap.getPort.
	assertEquals (4003, new Pmap (PROG + 2, 1, 6, 0).getPort (Doubler.localhost));
	pm.Call (4, new None (), dump); // DUMP
	assertTrue (dump.entries.contains ((PROG + 2) + " 1 17 4001"));
	assertTrue (dump.entries.contains ((PROG + 2) + " 1 6 4003"));
	
	// Protocol 0 removes the entries of both protocols for this program and version, so the second
	// UNSET finds none and answers 0.
	pm.Call (2, new Pmap (PROG + 2, 1, 0, 0), r); // UNSET, both protocols
	assertEquals (1, r.value);
	pm.Call (2, new Pmap (PROG + 2, 1, 0, 0), r);
	assertEquals (0, r.value);
	assertEquals (0, new Pmap (PROG + 2, 1, 17, 0).getPort (Doubler.localhost));
	pm.Call (4, new None (), dump = new Dump ());
	assertFalse (dump.entries.toString ().contains ((PROG + 2) + " 1"));
	
	pm.Call (1, new Pmap (PROG + 3, 1, 17, 4011), r); // two versions
	pm.Call (1, new Pmap (PROG + 3, 2, 17, 4012), r);
	assertEquals (4011, new Pmap (PROG + 3, 1, 17, 0).getPort (Doubler.localhost));
	assertEquals (4012, new Pmap (PROG + 3, 2, 17, 0).getPort (Doubler.localhost));
	// Only versions 1 and 2 exist, so this answers 0, and UNSET of version 2 leaves version 1 in
	// place.
	pm.Call (2, new Pmap (PROG + 3, 3, 0, 0), r); // UNSET of no version's entry
	assertEquals (0, r.value);
	pm.Call (2, new Pmap (PROG + 3, 2, 0, 0), r);
	assertEquals (4011, new Pmap (PROG + 3, 1, 17, 0).getPort (Doubler.localhost));
	
	assertEquals ("Request unsuccessful.",
		      assertThrows (RPCError.class, () -> pm.Call (5, r, r)).getMessage ());
	pm.close ();
    }
    
    
    @Test
    public void secondPortmapperTerminates () {
	PrintStream stdout = System.out;
	ByteArrayOutputStream printed = new ByteArrayOutputStream ();
	System.setOut (new PrintStream (printed, true));
	try {
	    // Setup already holds port 111, so main prints the refusal; System.out is swapped to
	    // capture it and restored even if main throws.
	    Portmapper.main (new String[0]);
	} finally {
	    System.setOut (stdout);
	}
	assertEquals ("Other Portmapper is running, terminating", printed.toString ().trim ());
    }
    
    
    /** No argument and no result. */
    static class None implements XDRType {
	public void xdr_encode (XDRStream xdrs) {
	}
	public void xdr_decode (XDRStream xdrs) throws RPCError {
	}
    }
    
    
    /** The list of entries that DUMP answers. */
    static class Dump extends None {
	List<String> entries = new ArrayList<String> ();
	public void xdr_decode (XDRStream xdrs) throws RPCError {
	    // DUMP answers a list in which a true precedes each entry and a false ends it.
	    while (xdrs.xdr_decode_boolean ()) {
		Pmap p = new Pmap ();
		p.xdr_decode (xdrs);
		entries.add (p.prog + " " + p.vers + " " + p.prot + " " + p.port);
	    }
	}
    }
    
}
