package JRPC;

import static org.junit.Assert.*;

import java.io.File;
import java.net.Socket;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** ClientHTTP through the gateway of stubs/, started as README.md says. */
public class ClientHTTPTest {
    
    
    static final int PROG = 0x20000301;
    
    
    static Process gateway;
    
    
    static String url;
    
    
    @BeforeClass
    public static void start () throws Exception {
	Doubler.portmapper ();
	Doubler server = new Doubler (PROG, true);
	server.StartUDP (0);
	server.StartTCP (0);
	
	int port = Doubler.freePort ();
	String java = System.getProperty ("java.home") + File.separator + "bin" + File.separator + "java";
	gateway = new ProcessBuilder (java, "-cp", "target/classes", "stubs/RPCGateway.java", "" + port)
	    .inheritIO ().start ();
	url = "http://127.0.0.1:" + port + "/cgi-bin/rpcgw";
	for (int i = 0; ; i++) {
	    try {
		new Socket (Doubler.localhost, port).close ();
		return;
	    } catch (java.io.IOException e) {
		if (i == 300)
		    throw e;
		Thread.sleep (100);
	    }
	}
    }
    
    
    @AfterClass
    public static void stop () {
	gateway.destroy ();
    }
    
    
    @Test
    public void callsThroughTheGatewayOverTcpAndUdp () throws Exception {
	for (boolean stream : new boolean[] { true, false }) {
	    ClientHTTP client = new ClientHTTP ("localhost", url, "127.0.0.1", PROG, 1, stream);
	    assertEquals (42, Doubler.twice (client, 21));
	    assertEquals (-6, Doubler.twice (client, -3));
	}
    }
    
    
    @Test
    public void unregisteredProgramGivesTheGatewaysReason () throws Exception {
	ClientHTTP client = new ClientHTTP ("localhost", url, "127.0.0.1", PROG + 1, 1, false);
	assertEquals ("Call failed: Server not available.",
		      assertThrows (RPCError.class, () -> Doubler.twice (client, 1)).getMessage ());
    }
    
}
