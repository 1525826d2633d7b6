/*
 * Tests JRPCServer dispatching with an unregistered Doubler, so each client names the port itself.
 * Setup serves UDP and TCP on one free port number. The tests check answers, closing, error
 * replies and credentials. They then swap the server for peers that drop datagrams or write TCP
 * replies by hand, to test the clients' resending and reply decoding.
 */
package JRPC;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.BeforeClass;
import org.junit.Test;

public class ServerTest {
    
    
    static final int PROG = 0x20000101;
    
    
    static int port;
    
    
    @BeforeClass
    public static void start () throws Exception {
	port = Doubler.freePort ();
	Doubler server = new Doubler (PROG, false);
	server.StartUDP (port);
	// UDP and TCP ports are separate, so the same number serves both.
	server.StartTCP (port);
    }
    
    
    @Test
    public void clientsGetTheComputedAnswerUntilClosed () throws Exception {
	ClientGeneric clients[] = { new ClientUDP (Doubler.localhost, PROG, 1, port),
				    new ClientTCP (Doubler.localhost, PROG, 1, port) };
	for (ClientGeneric client : clients) {
	    assertEquals (42, Doubler.twice (client, 21));
	    assertEquals (-8, Doubler.twice (client, -4));
	    assertFalse (client.hasBeenClosed ());
	    client.close ();
	    // Once closed, a client's calls fail with this message.
	    assertTrue (client.hasBeenClosed ());
	    assertEquals ("Uninitialized Client",
			  assertThrows (RPCError.class, () -> Doubler.twice (client, 1)).getMessage ());
	}
	// StartUDP and StartTCP bind the wildcard address, so another loopback address of this host
	// reaches the same server.
	InetAddress other = InetAddress.getByName ("127.0.1.1"); // this host, not 127.0.0.1
	assertEquals (42, Doubler.twice (new ClientUDP (other, PROG, 1, port), 21));
	assertEquals (42, Doubler.twice (new ClientTCP (other, PROG, 1, port), 21));
    }
    
    
    @Test
    public void unknownProcedureVersionAndProgramGiveErrorReplies () throws Exception {
	ClientGeneric clients[] = { new ClientUDP (Doubler.localhost, PROG, 1, port),
				    new ClientTCP (Doubler.localhost, PROG, 1, port) };
	for (ClientGeneric client : clients) {
	    Doubler.Int r = new Doubler.Int (0);
	    // Each triple is program, version and procedure: in Dispatch procedure 9 gives ar_stat 3,
	    // version 2 gives ar_stat 2 and PROG + 1 gives ar_stat 1, and the client reports all three
	    // alike.
	    for (int call[] : new int[][] { { PROG, 1, 9 }, { PROG, 2, 1 }, { PROG + 1, 1, 1 } })
		assertEquals ("Request unsuccessful.",
			      assertThrows (RPCError.class,
					    () -> client.Call (call[0], call[1], call[2], r, r)).getMessage ());
	    assertEquals (6, Doubler.twice (client, 3)); // the server still answers
	    client.close ();
	}
    }
    
    
    @Test
    public void authUnixCredentialIsAccepted () throws Exception {
	ClientGeneric clients[] = { new ClientUDP (Doubler.localhost, PROG, 1, port),
				    new ClientTCP (Doubler.localhost, PROG, 1, port) };
	for (ClientGeneric client : clients) {
	    client.setTimeout (3000);
	    // Dispatch decodes the credential but ignores it, so the credential with groups and the
	    // one without are both answered.
	    client.setAuth (new AuthUnix ("testhost", 1000, 100, new int[] { 4, 24, 27 }));
	    assertEquals (10, Doubler.twice (client, 5));
	    client.setAuth (new AuthUnix ("testhost", 0, 0));
	    assertEquals (12, Doubler.twice (client, 6));
	    client.close ();
	}
    }
    
    
    /** A UDP peer that drops the first datagram of each call and answers
     * its resend. */
    @Test
    public void udpResendsAfterHasBeenClosed () throws Exception {
	DatagramSocket peer = new DatagramSocket (0, Doubler.localhost);
	Doubler server = new Doubler (PROG, false);
	Thread t = new Thread (() -> {
	    try {
		byte buf[] = new byte[ClientUDP.kUDPMSGSIZE];
		// Datagrams 0, 2, 4 and so on are dropped and 1, 3, 5 are answered through Dispatch of a
		// server that is never started, so each call succeeds only through its resend; closing the
		// socket breaks receive and ends the thread.
		for (int i = 0; ; i++) {
		    DatagramPacket pin = new DatagramPacket (buf, buf.length);
		    peer.receive (pin);
		    if (i % 2 == 0)
			continue;
		    XDRStream out = new XDRStream ();
		    server.Dispatch (new XDRStream (pin.getData (), pin.getLength ()), out);
		    peer.send (new DatagramPacket (out.get_data (), out.get_length (),
						   pin.getSocketAddress ()));
		}
	    } catch (Exception e) {
	    }
	});
	t.start ();
	ClientUDP client = new ClientUDP (Doubler.localhost, PROG, 1, peer.getLocalPort ());
	assertFalse (client.hasBeenClosed ());
	assertEquals (14, Doubler.twice (client, 7));
	client.close ();
	peer.close ();
    }
    
    
    /** A peer that denies the first call, then answers the second in three
     * fragments. */
    @Test
    public void deniedAndFragmentedTcpReplies () throws Exception {
	ServerSocket peer = new ServerSocket (0, 1, Doubler.localhost);
	Thread t = new Thread (() -> {
	    try (Socket s = peer.accept ()) {
		DataInputStream in = new DataInputStream (s.getInputStream ());
		DataOutputStream out = new DataOutputStream (s.getOutputStream ());
		for (int call = 0; call < 2; call++) {
		    // Each call is read as a single-fragment record: masking the mark leaves the length,
		    // and the xid is the record's first int.
		    byte record[] = new byte[in.readInt () & ~ClientTCP.kLAST_FRAGMENT];
		    in.readFully (record);
		    int xid = new XDRStream (record, record.length).xdr_decode_int ();
		    // The first int is the record mark for the 20 bytes that follow; ReplyHeader reads
		    // rp_stat 1, then 1 as not a version mismatch, then the status 5.
		    if (call == 0) {
			// MSG_DENIED, AUTH_ERROR, AUTH_TOOWEAK
			for (int i : new int[] { 0x80000014, xid, 1, 1, 1, 5 })
			    out.writeInt (i);
		    } else {
			// xid, REPLY, MSG_ACCEPTED, null verifier, SUCCESS, 77
			for (int i : new int[] { 8, xid, 1, 4, 0, 0x80000010, 0, 0, 0, 77 })
			    out.writeInt (i);
		    }
		}
	    } catch (Exception e) {
	    }
	});
	t.start ();
	ClientTCP client = new ClientTCP (Doubler.localhost, PROG, 1, peer.getLocalPort ());
	assertEquals ("Request rejected.",
		      assertThrows (RPCError.class, () -> Doubler.twice (client, 1)).getMessage ());
	// The denial leaves the connection open, so a second call on the same client reads the
	// fragmented reply.
	assertEquals (77, Doubler.twice (client, 1));
	client.close ();
	peer.close ();
    }
    
}
