/*
 * Wraps a native Direct3D vertex buffer handle, reached through the jagdx bindings, on behalf of a
 * Device. The constructor registers with the device. resize creates a native buffer only when the
 * requested count exceeds the current capacity. Lock, upload and unlock act on whatever handle is
 * current and pass flag 8192 only for dynamic buffers. release and destroy free the handle at once
 * and unregister. releaseBuffer, freeHandle and finalize instead hand the handle to the device's
 * release queue and stay registered.
 */
package unnamed;

import jagdx.IDirect3DDevice;
import jagdx.IDirect3DVertexBuffer;
import jagdx.IUnknown;

public class VertexBuffer implements BufferAccess
{
   /**
    * Registers this buffer, supplies nativeHandle for buffer creation, and queues deferred
    * releases.
    */
   final Device pool;
   final boolean dynamic;
   /**
    * The count most recently asked for; it can be below capacity after a shrinking resize, and
    * stays set even when creation fails.
    */
   int count;
   /**
    * The size of the current native buffer, or 0 when there is none.
    */
   int capacity;
   /**
    * flagBits truncated to a byte and returned by the stride getters, so 260 is stored as 4.
    */
   byte flags;
   /**
    * 0 means no native buffer exists; every method that frees the handle sets it back to 0.
    */
   long handle = 0L;

   int getStride()
   {
      return this.flags;
   }

   int getStrideRaw()
   {
      return this.flags;
   }

   void releaseForReuse()
   {
      this.releaseBuffer();
   }

   VertexBuffer(Device pool, boolean dynamic)
   {
      this.pool = pool;
      this.dynamic = dynamic;
      // The buffer is registered before any native buffer exists; only release and destroy
      // unregister it.
      this.pool.register(this);
   }

   @Override
   public long lockRange(int offset, int length)
   {
      // Returns the address from the native Lock on the current handle. Calls must be paired with
      // unlockBuffer.
      return IDirect3DVertexBuffer.Lock(this.handle, offset, length, this.dynamic ? 8192 : 0);
   }

   @Override
   public boolean uploadData(int offset, int length, long source)
   {
      return jagdx.o.a(IDirect3DVertexBuffer.Upload(this.handle, offset, length, this.dynamic ? 8192 : 0, source));
   }

   @Override
   public void unlockBuffer()
   {
      IDirect3DVertexBuffer.Unlock(this.handle);
   }

   void releaseBuffer()
   {
      // With no handle this does nothing, and count and capacity keep their values.
      if (this.handle != 0L) {
         // The handle goes to the device's queue rather than being released here; the buffer stays
         // registered.
         this.pool.queueRelease(this.handle);
      this.handle = 0L;
      this.capacity = 0;
      this.count = 0;
   }

   }

   @Override
   public void destroy()
   {
      // Releases the native buffer immediately. Count and capacity are zeroed and the buffer
      // unregistered even when there was no handle.
      if (this.handle != 0L) {
         IUnknown.Release(this.handle);
      this.handle = 0L;
      }

      this.capacity = 0;
      this.count = 0;
      this.pool.unregister(this);
   }

   @Override
   public void release()
   {
      if (this.handle != 0L) {
         IUnknown.Release(this.handle);
      this.handle = 0L;
      }

      this.capacity = 0;
      this.count = 0;
      this.pool.unregister(this);
   }

   @Override
   public boolean resize(int newCount, int flagBits)
   {
      // count and flags are updated before the size check, so a smaller request only changes
      // count. For example, with capacity 100, resize(80) keeps the buffer and resize(120)
      // replaces it.
      this.count = newCount;
      this.flags = (byte)flagBits;
      if (this.count > this.capacity) {
         // write-only usage; dynamic buffers add the dynamic usage bit and use the default pool
         int usage = 8;
         int memoryPool;
         if (this.dynamic) {
            usage |= 512;
         memoryPool = 0;
         }
         else {
            memoryPool = 1;
         }

         if (this.handle != 0L) {
            // The old buffer is released before the new one is created, so its contents are not
            // carried over.
            IUnknown.Release(this.handle);
         }

         this.handle = IDirect3DDevice.CreateVertexBuffer(this.pool.nativeHandle, this.count, usage, 0, memoryPool);
      // Capacity is set only if creation succeeded. A failure leaves handle 0 and capacity 0, and
      // resize returns false.
      this.capacity = this.handle != 0L ? this.count : 0;
      }

      return this.handle != 0L;
   }

   @Override
   public int getCount()
   {
      return this.count;
   }

   /**
    * Same steps as releaseBuffer: queue the handle on the device, then clear handle, capacity and
    * count.
    */
   void freeHandle()
   {
      if (this.handle != 0L) {
         this.pool.queueRelease(this.handle);
      this.handle = 0L;
      this.capacity = 0;
      this.count = 0;
   }

   }

   @Override
   protected void finalize()
   {
      // Finalization queues the handle on the device rather than calling IUnknown.Release
      // directly.
      this.releaseBuffer();
   }

   int getStrideCopy()
   {
      return this.flags;
   }

   @Override
   public long lockRangeCopy(int offset, int length)
   {
      // Same body as lockRange.
      return IDirect3DVertexBuffer.Lock(this.handle, offset, length, this.dynamic ? 8192 : 0);
   }

   @Override
   public int getCountAlt()
   {
      return this.count;
   }

   @Override
   public long lockRangeAlt(int offset, int length)
   {
      return IDirect3DVertexBuffer.Lock(this.handle, offset, length, this.dynamic ? 8192 : 0);
   }

   @Override
   public boolean resizeAlt(int newCount, int flagBits)
   {
      // Same body as resize: the native buffer is recreated only when newCount exceeds capacity.
      this.count = newCount;
      this.flags = (byte)flagBits;
      if (this.count > this.capacity) {
         // write-only usage; dynamic buffers add the dynamic usage bit and use the default pool
         int usage = 8;
         int memoryPool;
         if (this.dynamic) {
            usage |= 512;
         memoryPool = 0;
         }
         else {
            memoryPool = 1;
         }

         if (this.handle != 0L) {
            IUnknown.Release(this.handle);
         }

         this.handle = IDirect3DDevice.CreateVertexBuffer(this.pool.nativeHandle, this.count, usage, 0, memoryPool);
      this.capacity = this.handle != 0L ? this.count : 0;
      }

      return this.handle != 0L;
   }

   @Override
   public void unlockBufferAlt()
   {
      IDirect3DVertexBuffer.Unlock(this.handle);
   }

   @Override
   public boolean uploadDataAlt(int offset, int length, long source)
   {
      return jagdx.o.a(IDirect3DVertexBuffer.Upload(this.handle, offset, length, this.dynamic ? 8192 : 0, source));
   }

   int getStrideAlt()
   {
      return this.flags;
   }
}
