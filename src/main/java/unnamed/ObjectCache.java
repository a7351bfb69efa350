/*
 * Keeps values under CacheKey keys within a fixed size budget and evicts the least recently used
 * entries when the budget runs out. Each entry sits both in the NodeTable, found by key.hash() and
 * confirmed with owner.matches, and in the CacheEntryQueue. Inserts and successful lookups put
 * entries at the queue tail, so the head holds the oldest. remaining tracks unspent budget:
 * inserts charge the entry size, and dropping an entry credits entry.index back. Expiry passes age
 * entries and swap stale ones for ExpiredEntry nodes; many methods repeat the same steps under
 * other names.
 */
package unnamed;

public class ObjectCache {
	/**
	 * Total budget set by the constructor; no method here changes it afterwards.
	 */
	int capacity;
	/**
	 * Unspent budget; it drops below zero only inside the put methods, which evict from the queue
	 * head until it is back at zero or above.
	 */
	int remaining;
	NodeTable table;
	/**
	 * Order of use: the head is the next entry to evict, and the tail is the most recently
	 * inserted or read.
	 */
	CacheEntryQueue queue = new CacheEntryQueue();

	/**
	 * Clears both structures and restores the full budget in one step, without calling detach or
	 * dispose on each entry as evictEntry does.
	 */
	public final void resetAll() {
	   this.queue.clear(2022215025);
	   this.table.clear((byte) 45);
	   this.remaining = this.capacity;
	}

	public final int getCapacity() {
	   return this.capacity;
	}

	/**
	 * Removes at most one entry: the first in the hash chain whose owner matches key; other
	 * entries that only share the hash stay.
	 */
	final void evictMatching(CacheKey key) {
	   long hash = key.hash();

	   for(ValueSource entry = (ValueSource)this.table.find(hash); entry != null; entry = (ValueSource)this.table.next(576906251)) {
	      if(entry.owner.matches(key)) {
	         this.evictEntry(entry);
	         break;
	      }
	   }

	}

	final void putEntry(Object value, CacheKey key, int size) {
	   // A size equal to capacity is allowed and pushes out every other entry; only a larger size
	   // throws.
	   if(size > this.capacity) {
	      throw new IllegalStateException();
	   } else {
	      // The old entry for the same key is removed first, so its size is credited before the
	      // new charge and the key is never held twice.
	      this.evictMatching(key);
	      this.remaining -= size;

	      // For example, with remaining 3 and size 5, remaining becomes -2, and head entries are
	      // evicted until their credits bring it back to zero or above.
	      while(this.remaining < 0) {
	         this.evictEntry((ValueSource)this.queue.pollFirst(259111667));
	      }

	      ValueSource entry = new CacheEntry(key, value, size);
	      this.table.put(entry, key.hash());
	      // The new entry starts at the queue tail with age 0, so it is the last candidate for
	      // eviction.
	      this.queue.addLast(entry, 1471499493);
	      entry.age = 0L;
	   }
	}

	/**
	 * Charges one unit whatever the value is, so when only the size-1 put methods are used,
	 * capacity works as a count of entries.
	 */
	public final void putSingle(Object value, CacheKey key) {
	   this.putEntry(value, key, 1);
	}

	final void evictEntry(ValueSource entry) {
	   // A null entry is ignored; otherwise the entry is unlinked and disposed, and its index is
	   // credited back to remaining.
	   if(entry != null) {
	      entry.detach(1566718008);
	      entry.dispose((byte) -99);
	      // putEntry charged the size it passed to CacheEntry, so the budget balances only while
	      // index equals that size.
	      this.remaining += entry.index;
	   }

	}

	/**
	 * One aging pass over the whole queue, from head to tail.
	 */
	public final void expireEntries(int maxAge) {
	   ValueSource entry = (ValueSource)this.queue.first(-652849365);

	   while(entry != null) {
	      // A done entry is removed only when its value is null; a done entry that still has a
	      // value is left in place.
	      if(entry.isDone()) {
	         if(entry.getValue() == null) {
	            entry.detach(1483252201);
	            entry.dispose((byte) -41);
	            this.remaining += entry.index;
	         }
	      } else if((entry.age += 142764060015722169L) * 8481431253373462409L > maxAge) {
	         // The replacement keeps the owner, value and index, so remaining is not changed;
	         // linkNode ties it to the old node before that node is detached.
	         ExpiredEntry expired = new ExpiredEntry(entry.owner, entry.getValue(), entry.index);
	         this.table.put(expired, entry.key * -3545590250604181279L);
	         PriorityLevel2.linkNode(expired, entry, 1053260201);
	         entry.detach(1569734113);
	         entry.dispose((byte) -20);
	      }

	      entry = (ValueSource)this.queue.next(609796802);
	   }

	}

	public final int getMaxSize() {
	   return this.capacity;
	}

	/**
	 * Same steps and rules as putEntry.
	 */
	final void putEntryZ(Object value, CacheKey key, int size) {
	   if(size > this.capacity) {
	      throw new IllegalStateException();
	   } else {
	      this.evictMatching(key);
	      this.remaining -= size;

	      while(this.remaining < 0) {
	         this.evictEntry((ValueSource)this.queue.pollFirst(1162328182));
	      }

	      ValueSource entry = new CacheEntry(key, value, size);
	      this.table.put(entry, key.hash());
	      this.queue.addLast(entry, 1785663232);
	      entry.age = 0L;
	   }
	}

	public final int getRemaining() {
	   return this.remaining;
	}

	/**
	 * Same steps as evictEntry: ignores null, otherwise unlinks, disposes and credits index.
	 */
	final void releaseEntry(ValueSource entry) {
	   if(entry != null) {
	      entry.detach(-1072514417);
	      entry.dispose((byte) -96);
	      this.remaining += entry.index;
	   }

	}

	/**
	 * Removes every done entry whether or not it still has a value, unlike the expiry pass, which
	 * removes only done entries whose value is null.
	 */
	public final void releaseAll() {
	   ValueSource entry = (ValueSource)this.queue.first(-2134822427);

	   while(entry != null) {
	      if(entry.isDone()) {
	         entry.detach(1320730072);
	         entry.dispose((byte) -98);
	         this.remaining += entry.index;
	      }

	      entry = (ValueSource)this.queue.next(601345159);
	   }

	}

	/**
	 * Same as resetAll.
	 */
	public final void clearAndReset() {
	   this.queue.clear(2066896917);
	   this.table.clear((byte) 22);
	   this.remaining = this.capacity;
	}

	/**
	 * Same steps as evictMatching: removes at most the first matching entry.
	 */
	final void evictByKey(CacheKey key) {
	   long hash = key.hash();

	   for(ValueSource entry = (ValueSource)this.table.find(hash); entry != null; entry = (ValueSource)this.table.next(-1933537576)) {
	      if(entry.owner.matches(key)) {
	         this.evictEntry(entry);
	         break;
	      }
	   }

	}

	final void evictByKeyR(CacheKey key) {
	   long hash = key.hash();

	   for(ValueSource entry = (ValueSource)this.table.find(hash); entry != null; entry = (ValueSource)this.table.next(270290091)) {
	      if(entry.owner.matches(key)) {
	         this.evictEntry(entry);
	         break;
	      }
	   }

	}

	final void releaseNode(ValueSource entry) {
	   if(entry != null) {
	      entry.detach(1672280198);
	      entry.dispose((byte) -128);
	      this.remaining += entry.index;
	   }

	}

	public final void putGuarded(Object value, CacheKey key) {
	   this.putEntry(value, key, 1);
	}

	public final void putKeyed(Object value, CacheKey key) {
	   this.putEntry(value, key, 1);
	}

	/**
	 * Returns the value for key, or null when no matching entry has a live value.
	 */
	public final Object getEntry(CacheKey key) {
	   long hash = key.hash();

	   for(ValueSource entry = (ValueSource)this.table.find(hash); entry != null; entry = (ValueSource)this.table.next(-581032039)) {
	      if(entry.owner.matches(key)) {
	         Object value = entry.getValue();
	         if(value != null) {
	            // A done entry is replaced by a fresh CacheEntry of the same size, filed under the
	            // old entry's stored key and placed at the tail; the budget is untouched because
	            // the size carries over.
	            if(entry.isDone()) {
	               ValueSource replacement = new CacheEntry(key, value, entry.index);
	               this.table.put(replacement, entry.key * -3545590250604181279L);
	               this.queue.addLast(replacement, 2008265219);
	               replacement.age = 0L;
	               entry.detach(547982403);
	               entry.dispose((byte) -49);
	            } else {
	               // A live entry is moved to the tail and its age reset, which keeps it away from
	               // eviction.
	               this.queue.addLast(entry, 1901819281);
	               entry.age = 0L;
	            }

	            return value;
	         }

	         // A matching entry whose value is gone is dropped and credited, and the search
	         // continues along the hash chain.
	         entry.detach(702463926);
	         entry.dispose((byte) -13);
	         this.remaining += entry.index;
	      }
	   }

	   return null;
	}

	/**
	 * Same steps and rules as putEntry.
	 */
	final void putEntryE(Object value, CacheKey key, int size) {
	   if(size > this.capacity) {
	      throw new IllegalStateException();
	   } else {
	      this.evictMatching(key);
	      this.remaining -= size;

	      while(this.remaining < 0) {
	         this.evictEntry((ValueSource)this.queue.pollFirst(1431739404));
	      }

	      ValueSource entry = new CacheEntry(key, value, size);
	      this.table.put(entry, key.hash());
	      this.queue.addLast(entry, 2026158065);
	      entry.age = 0L;
	   }
	}

	final void putEntryN(Object value, CacheKey key, int size) {
	   if(size > this.capacity) {
	      throw new IllegalStateException();
	   } else {
	      this.evictMatching(key);
	      this.remaining -= size;

	      while(this.remaining < 0) {
	         this.evictEntry((ValueSource)this.queue.pollFirst(1702858309));
	      }

	      ValueSource entry = new CacheEntry(key, value, size);
	      this.table.put(entry, key.hash());
	      this.queue.addLast(entry, 1630380654);
	      entry.age = 0L;
	   }
	}

	final void putEntryL(Object value, CacheKey key, int size) {
	   if(size > this.capacity) {
	      throw new IllegalStateException();
	   } else {
	      this.evictMatching(key);
	      this.remaining -= size;

	      while(this.remaining < 0) {
	         this.evictEntry((ValueSource)this.queue.pollFirst(-658268088));
	      }

	      ValueSource entry = new CacheEntry(key, value, size);
	      this.table.put(entry, key.hash());
	      this.queue.addLast(entry, 1739259525);
	      entry.age = 0L;
	   }
	}

	public ObjectCache(int capacity) {
	   this.capacity = capacity;
	   this.remaining = capacity;

	   // bucket count: largest power of two whose double is not below the capacity
	   int buckets;
	   // For example, capacity 100 stops at 64, since 128 is not below 100; a capacity of 0 or 1
	   // leaves a single bucket.
	   for(buckets = 1; buckets + buckets < capacity; buckets += buckets) {
	   }

	   this.table = new NodeTable(buckets);
	}

	/**
	 * Same lookup, refresh and cleanup steps as getEntry.
	 */
	public final Object getValueEntry(CacheKey key) {
	   long hash = key.hash();

	   for(ValueSource entry = (ValueSource)this.table.find(hash); entry != null; entry = (ValueSource)this.table.next(1783497882)) {
	      if(entry.owner.matches(key)) {
	         Object value = entry.getValue();
	         if(value != null) {
	            if(entry.isDone()) {
	               ValueSource replacement = new CacheEntry(key, value, entry.index);
	               this.table.put(replacement, entry.key * -3545590250604181279L);
	               this.queue.addLast(replacement, 1417573198);
	               replacement.age = 0L;
	               entry.detach(830069205);
	               entry.dispose((byte) -76);
	            } else {
	               this.queue.addLast(entry, 1884569453);
	               entry.age = 0L;
	            }

	            return value;
	         }

	         entry.detach(1123785198);
	         entry.dispose((byte) -23);
	         this.remaining += entry.index;
	      }
	   }

	   return null;
	}

	/**
	 * Same as releaseAll: every done entry is removed and credited.
	 */
	public final void releaseEntries() {
	   ValueSource entry = (ValueSource)this.queue.first(-933492294);

	   while(entry != null) {
	      if(entry.isDone()) {
	         entry.detach(161738944);
	         entry.dispose((byte) -120);
	         this.remaining += entry.index;
	      }

	      entry = (ValueSource)this.queue.next(583738045);
	   }

	}

	public final void clearCache() {
	   this.queue.clear(1720001970);
	   this.table.clear((byte) 56);
	   this.remaining = this.capacity;
	}

	public final int getSize() {
	   return this.capacity;
	}

	/**
	 * Same aging pass as expireEntries.
	 */
	public final void expireByTime(int maxAge) {
	   ValueSource entry = (ValueSource)this.queue.first(-830708836);

	   while(entry != null) {
	      if(entry.isDone()) {
	         if(entry.getValue() == null) {
	            entry.detach(-104535527);
	            entry.dispose((byte) -29);
	            this.remaining += entry.index;
	         }
	      } else if((entry.age += 142764060015722169L) * 8481431253373462409L > maxAge) {
	         ExpiredEntry expired = new ExpiredEntry(entry.owner, entry.getValue(), entry.index);
	         this.table.put(expired, entry.key * -3545590250604181279L);
	         PriorityLevel2.linkNode(expired, entry, 1053260201);
	         entry.detach(572963305);
	         entry.dispose((byte) -7);
	      }

	      entry = (ValueSource)this.queue.next(2104242163);
	   }

	}

	public final int getCapacityAb() {
	   return this.capacity;
	}

	public final int getRemainingAi() {
	   return this.remaining;
	}

	public final void resetB() {
	   this.queue.clear(1965501382);
	   this.table.clear((byte) 91);
	   this.remaining = this.capacity;
	}

	public final void releaseAs() {
	   ValueSource entry = (ValueSource)this.queue.first(-787035428);

	   while(entry != null) {
	      if(entry.isDone()) {
	         entry.detach(1829632278);
	         entry.dispose((byte) -62);
	         this.remaining += entry.index;
	      }

	      entry = (ValueSource)this.queue.next(735851576);
	   }

	}

	public final void releaseAe() {
	   ValueSource entry = (ValueSource)this.queue.first(-621739375);

	   while(entry != null) {
	      if(entry.isDone()) {
	         entry.detach(1066522953);
	         entry.dispose((byte) -127);
	         this.remaining += entry.index;
	      }

	      entry = (ValueSource)this.queue.next(1562828295);
	   }

	}

	public final void releaseAr() {
	   ValueSource entry = (ValueSource)this.queue.first(-1221315110);

	   while(entry != null) {
	      if(entry.isDone()) {
	         entry.detach(-421513900);
	         entry.dispose((byte) -84);
	         this.remaining += entry.index;
	      }

	      entry = (ValueSource)this.queue.next(1368579768);
	   }

	}
}
