/*
 * Caches decoded ModelDefinition entries by id in a 64-entry LruCache filled from one archive
 * group, and also holds static script and client-state helpers. The constructor prefetches that
 * group. loadEntry, getEntry and fetchEntry share one lookup: check the cache, read the file from
 * the archive on a miss, decode it into a new ModelDefinition, store it and return it. The cache
 * and archive are locked one at a time, so two threads missing the same id can both read and
 * decode it.
 */
package unnamed;

public class DefinitionCache {
  public static ClickType currentClickState;

  public static LoaderWorker sharedRef;
  
  final LruCache entryCache;
  
  final ArchiveStore archive;
  
  public DefinitionCache(ClientConfig3 opengl, ConfigSource config, ArchiveStore archive) {
    try {
      // Holds at most 64 decoded entries.
      this.entryCache = new LruCache(64);
      this.archive = archive;
      // A null archive skips the prefetch.
      if (null != this.archive) {
        this.archive.prefetch(646641047 * ArchiveConfig.definitionGroup.id, (byte) 14);
      }
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception, "ru.<init>(" + ')');
    } 
  }
  
  ModelDefinition loadEntry(int id, int dummy) {
    try {
      ModelDefinition entry;
      synchronized (this.entryCache) {
        entry = (ModelDefinition) this.entryCache.get(id);
      } 
      if (null != entry) {
        return entry;
      }
      byte[] data;
      // The cache lock is released before the archive lock is taken, so the two are never held
      // together.
      synchronized (this.archive) {
        data = this.archive.getFile(646641047 * ArchiveConfig.definitionGroup.id, id, -572290437);
      } 
      // When the archive has no file, a default ModelDefinition is still cached and returned, so
      // repeated lookups of that id skip the archive.
      entry = new ModelDefinition();
      if (data != null) {
        entry.decode(new ByteBuffer2(data), 119226104);
      }
      synchronized (this.entryCache) {
        this.entryCache.put(entry, id);
      } 
      return entry;
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception, "ru.o(" + ')');
    } 
  }
  
  /**
   * Follows the same path as loadEntry but without wrapping failures, so lookup changes belong in
   * all three methods.
   */
  ModelDefinition getEntry(int id) {
    ModelDefinition entry;
    synchronized (this.entryCache) {
      entry = (ModelDefinition) this.entryCache.get(id);
    } 
    if (null != entry) {
      return entry;
    }
    byte[] data;
    synchronized (this.archive) {
      data = this.archive.getFile(646641047 * ArchiveConfig.definitionGroup.id, id, 666341090);
    } 
    entry = new ModelDefinition();
    if (data != null) {
      entry.decode(new ByteBuffer2(data), 103305210);
    }
    synchronized (this.entryCache) {
      this.entryCache.put(entry, id);
    } 
    return entry;
  }
  
  ModelDefinition fetchEntry(int id) {
    ModelDefinition entry;
    synchronized (this.entryCache) {
      entry = (ModelDefinition) this.entryCache.get(id);
    } 
    if (null != entry) {
      return entry;
    }
    byte[] data;
    synchronized (this.archive) {
      data = this.archive.getFile(646641047 * ArchiveConfig.definitionGroup.id, id, -1215308429);
    } 
    entry = new ModelDefinition();
    if (data != null) {
      entry.decode(new ByteBuffer2(data), -562263063);
    }
    synchronized (this.entryCache) {
      this.entryCache.put(entry, id);
    } 
    return entry;
  }
  
  public static String lookupStringForKey(int key, byte unused) {
    try {
      Stage.Entry val = (Stage.Entry) Stage.entries.lookup(key);
      if (val != null) {
        if (unused >= 8)
          throw new IllegalStateException(); 
        SubtitleStream textVttContext = val.player.getTrack(808263171);
        if (textVttContext != null) {
          double playbackTime = val.player.getPosition(1306558613);
          // The cue's text is returned only while the playback position lies within start..end
          // inclusive, for example a cue from 2.0 to 5.0 matches at 5.0 but not at 5.1, and any
          // miss returns null.
          if (textVttContext.getStartTime((byte) 0) <= playbackTime && textVttContext.getEndTime() >= playbackTime) {
            if (unused >= 8)
              throw new IllegalStateException(); 
            return textVttContext.getText(-111550043);
          } 
        } 
      } 
      return null;
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception, "ru.p(" + ')');
    } 
  }
  
  static final void setFlagFromStack(Widget widget, WidgetList widgetChildContainer, ScriptState frame, int dummy) {
    try {
      // Pops one int, and only exactly 1 sets the flag, while any other value clears it before the
      // widget is refreshed.
      widget.flagged = (frame.intStack[(frame.intStackSize -= -1158629699) * -117934955] == 1);
      SpriteRegistry.refreshWidget(widget, 1481191054);
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception, "ru.eb(" + ')');
    } 
  }
  
  static final void pushStatusReadyFlag(ScriptState frame, int dummy) {
    try {
      int[] stack = frame.intStack;
      // The push slot is reserved before the readiness check, so a value is written whichever
      // branch runs.
      int slot = (frame.intStackSize -= 1158629699) * -117934955 - 1;
      int value;
      if (ClientState2.sharedReader.status.isReady(1939952699)) {
        if (dummy >= 1279847595)
          throw new IllegalStateException(); 
        value = 1;
      } else {
        value = 0;
      } 
      stack[slot] = value;
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception, "ru.ash(" + ')');
    } 
  }
  
  public static final void resetClientState(int dummy) {
    try {
      // Clears all five shake flags before the camera and plane fields are reset.
      for (int i = 0; i < 5; i++) {
        if (dummy == 1571533625)
          throw new IllegalStateException(); 
        client.shakeActive[i] = false;
      } 
      client.sourcePlane = 802740285;
      client.targetPlane = -1900814587;
      GameConfig.counter = 0;
      EntityPlacement.tickCounter = 0;
      SkillState.mode = 1156637946;
      ClientSettings.targetY = 778727007;
      EntryType.targetX = -1501000313;
      // The remaining assignments copy current wave, camera and view values into saved fields,
      // each passed through a multiplier.
      client.savedPlane = 1044971201 * client.waveCounter;
      TexturePool.minZoom = Region2.cameraX * -2107631087;
      PlayerSync.timestamp = 1515175065 * QualifierChunk.current;
      Context.baseTilt = Page.cameraZ * -1381691663;
      SequenceTrigger.saved = RsaKeys.current * 1480170079;
      ViewState.saved = AudioConfig.current * -1895814263;
      ConfigWriter.baseRadius = client.viewRadius * 1752202545;
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception, "ru.ht(" + ')');
    } 
  }
}
