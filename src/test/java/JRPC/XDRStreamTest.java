/*
 * Round-trips every XDR encoder against its decoder through one stream, and checks that decoders
 * fail when too few bytes remain.
 */
package JRPC;

import static org.junit.Assert.*;

import org.junit.Test;

public class XDRStreamTest {
    
    
    @Test
    public void everyPairRoundTrips () throws RPCError {
	XDRStream x = new XDRStream (8); // small blocks, so the buffer grows
	byte five[] = { 1, 2, 3, 4, (byte) 0xff };
	x.xdr_encode_int (0x80000001);
	x.xdr_encode_long (0x80000000ffffffffL);
	x.xdr_encode_short ((short) -2);
	x.xdr_encode_char ('\u00e9');
	x.xdr_encode_boolean (true);
	x.xdr_encode_boolean (false);
	x.xdr_encode_opaque (five, 5);
	x.xdr_encode_opaque (five);
	x.xdr_encode_opaque (new byte[0]);
	x.xdr_encode_float (-1.5f);
	x.xdr_encode_double (Math.PI);
	x.xdr_encode_opaque ("abcde".getBytes (), 5); // fixed-length string
	x.xdr_encode_string ("RPC call");
	x.xdr_encode_string ("");
	// Each item takes a multiple of 4 bytes: 4+8+4+4+4+4, opaque 5 padded to 8, then 4+8 with its
	// length, 4 for the empty opaque, 4+8 for float and double, 8 for the fixed string, and 4+8
	// and 4 for the two strings, 88 in all.
	assertEquals (88, x.get_length ());
	
	assertEquals (0x80000001, x.xdr_decode_int ());
	assertEquals (0x80000000ffffffffL, x.xdr_decode_long ());
	assertEquals (-2, x.xdr_decode_short ());
	assertEquals ('\u00e9', x.xdr_decode_char ());
	assertTrue (x.xdr_decode_boolean ());
	assertFalse (x.xdr_decode_boolean ());
	assertArrayEquals (five, x.xdr_decode_opaque (5));
	assertArrayEquals (five, x.xdr_decode_opaque ());
	assertArrayEquals (new byte[0], x.xdr_decode_opaque ());
	assertEquals (-1.5f, x.xdr_decode_float (), 0);
	assertEquals (Math.PI, x.xdr_decode_double (), 0);
	assertEquals ("abcde", x.xdr_decode_string (5));
	assertEquals ("RPC call", x.xdr_decode_string ());
	assertEquals ("", x.xdr_decode_string ());
	// Decoding consumes the stream, so the length that was 88 is 0 once everything has been read
	// back.
	assertEquals (0, x.get_length ());
    }
    
    
    @Test
    public void decodingPastTheEndFails () {
	XDRStream x = new XDRStream ();
	x.xdr_encode_int (100); // a length with 4 bytes behind it
	x.xdr_encode_int (7);
	// The length 100 asks for more than the 4 bytes left behind it.
	assertEquals ("XDR stream empty.",
		      assertThrows (RPCError.class, () -> x.xdr_decode_opaque ()).getMessage ());
	XDRStream y = new XDRStream (new byte[3], 3);
	assertThrows (RPCError.class, () -> y.xdr_decode_int ());
	XDRStream z = new XDRStream ();
	z.xdr_encode_int (-1); // a negative length
	assertThrows (RPCError.class, () -> z.xdr_decode_string ());
    }
    
}
