package app.lanbevel;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
* Input that is read byte by byte and can be rewound to its start position.
*/
public interface PeekableInput
{
   /**
    * Reads bytes from an InputStream into a fixed buffer, so that the bytes read so far can be read again after a rewind.
    */
   class BufferedPeekableInput implements PeekableInput
   {
      protected final InputStream input;
      protected final byte[] buffer;
      /**
       * Rewind target. It is 0 for a stream and the start index for a pre-filled buffer.
       */
      protected final int mark;
      protected int position;
      protected int limit;

      /**
       * Creates an instance based on a given InputStream and buffer.
       * At most as many bytes as the buffer holds can be read from the stream.
       *
       * @param input  The stream to read from; when null, nothing is read.
       * @param buffer The buffer into which the stream bytes are read.
       */
      public BufferedPeekableInput(InputStream input, byte[] buffer)
      {
         this.input = input;
         this.buffer = buffer;
         this.mark = 0;
         this.position = 0;
         this.limit = 0;
      }

      /**
       * Creates an instance based on an already filled in buffer.
       * The InputStream is therefore set to null, as if it would've read all the bytes.
       *
       * @param buffer A byte array already filled in, from which the bytes will be read
       * @param start  The index at which to start reading from the buffer
       * @param length The number of bytes after the start to read
       */
      public BufferedPeekableInput(byte[] buffer, int start, int length)
      {
         this.input = null;
         this.buffer = buffer;
         this.position = start;
         this.mark = start;
         // With a null input, fillBuffer never reads more, so reading stops at start + length.
         this.limit = start + length;
      }

      public final void rewind()
      {
         this.position = this.mark;
      }

      /**
       * Makes sure at least one more byte is available in the buffer, reading from the stream if needed.
       *
       * @return True if a byte can be read at the current position.
       * @throws IOException Can occur while reading the stream.
       */
      public final boolean fillBuffer() throws IOException
      {
         // The buffer never shifts or grows, so at most buffer.length bytes are ever readable, and
         // all of them stay available for rewind.
         int size;
         if (this.position < this.limit)
         {
            return true;
         }

         if (this.input == null)
         {
            return false;
         }

         // remaining space until the end of buffer
         size = this.buffer.length - this.position;
         if (size < 1)
         {
            return false;
         }
         size = this.input.read(this.buffer, this.position, size);
         // A read of -1 at end of stream, or 0 bytes, counts as no more data.
         if (size <= 0)
         {
            return false;
         }
         // For example, with an 8-byte buffer and a 3-byte read at position 5, limit goes from 5
         // to 8 and the buffer is then full.
         this.limit += size;
         return true;
      }

      /**
       * Reads the next byte, filling the buffer from the stream when needed.
       *
       * @return The next byte.
       * @throws IOException When there are no more bytes already in the buffer, and a new read fails.
       */
      public final byte readByte() throws IOException
      {
         if (this.position >= this.limit && !this.fillBuffer())
         {
            // For example, an 8-byte buffer over a 20-byte stream throws here once position
            // reaches 8.
            throw new EOFException("Failed auto-detect: could not read more than " + this.position + " bytes (max buffer size: " + this.buffer.length + ")");
         }
         return this.buffer[this.position++];
      }
   }
}
