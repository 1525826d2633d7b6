/*
 * Tests ClientHTTP through the gateway program under stubs/ and through an in-process HTTP server.
 * Setup starts the Portmapper if none runs, registers a Doubler over UDP and TCP, launches the
 * gateway in a child JVM and waits until its port accepts connections. After the last test the
 * gateway process is destroyed.
 */
package JRPC;

import static org.junit.Assert.*;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import com.sun.net.httpserver.HttpServer;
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
	
	// freePort closes its probe socket before returning, so the gateway can bind the port; the
	// loop below tries to connect every 100 ms and rethrows after 301 failures, about 30 seconds.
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
	    // Each pass builds a client with the last argument true, then false, and expects 21 and -3
	    // back doubled.
	    ClientHTTP client = new ClientHTTP ("localhost", url, "127.0.0.1", PROG, 1, stream);
	    assertEquals (42, Doubler.twice (client, 21));
	    assertEquals (-6, Doubler.twice (client, -3));
	}
    }
    
    
    /** A gateway whose reply comes in two pieces: the call id, then the
     * result 200 ms later. */
    @Test
    public void replyInTwoPiecesIsReadWhole () throws Exception {
	HttpServer peer = HttpServer.create (new InetSocketAddress (Doubler.localhost, 0), 0);
	peer.createContext ("/cgi-bin/rpcgw", exchange -> {
	    String body = new String (exchange.getRequestBody ().readAllBytes (), "ISO-8859-1");
	    // The body is URL-decoded back to the raw call, and its first 4 bytes are echoed as the
	    // call id; Content-Length 8 covers those 4 and the 4 of the result 77, which is sent after
	    // the pause.
	    byte call[] = URLDecoder.decode (body, "ISO-8859-1").getBytes ("ISO-8859-1");
	    exchange.getResponseHeaders ().set ("Content-Type", "application/octet-stream");
	    exchange.sendResponseHeaders (200, 8);
	    OutputStream out = exchange.getResponseBody ();
	    out.write (call, 0, 4);
	    out.flush ();
	    try {
		Thread.sleep (200);
	    } catch (InterruptedException e) {
	    }
	    out.write (new byte[] { 0, 0, 0, 77 });
	    exchange.close ();
	});
	peer.start ();
	String gateway = "http://127.0.0.1:" + peer.getAddress ().getPort () + "/cgi-bin/rpcgw";
	Doubler.Int r = new Doubler.Int (0);
	// r starts at 0 and is both argument and result, so 77 can only come from the delayed second
	// piece.
	new ClientHTTP ("localhost", gateway, "127.0.0.1", PROG, 1, true).Call (1, r, r);
	assertEquals (77, r.value);
	peer.stop (0);
    }
    
    
    @Test
    public void unregisteredProgramGivesTheGatewaysReason () throws Exception {
	// PROG + 1 is never registered, so the gateway's client finds no port and the gateway answers
	// that reason as text, which the message carries after its prefix.
	ClientHTTP client = new ClientHTTP ("localhost", url, "127.0.0.1", PROG + 1, 1, false);
	assertEquals ("Call failed: Server not available.",
		      assertThrows (RPCError.class, () -> Doubler.twice (client, 1)).getMessage ());
    }
    
}
