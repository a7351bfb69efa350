/*
 * Declares buffer locking, offset, release and synchronisation operations on top of BufferBase.
 */
package unnamed;

public interface BufferLock extends BufferBase
{
   long getOffset();

   long lockRange();

   void unlockBuffer();

   @Override
   void destroy();

   void syncState();

   @Override
   void release();

   void releaseAll();

   long lockWrite();

   long lockRead();
}
