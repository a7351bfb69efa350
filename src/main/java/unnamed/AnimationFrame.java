/*
 * Holds one frame's visual settings: stored colour, three sizes, an origin point, stored tint and
 * brightness, a material, an optional effect, opacity, fade and blend, scale and offset values,
 * and three bone slots with weights. Frames are filled from a byte record whose first byte is a
 * flag set, overlaid from an EntityUpdateState, copied, compared, or written as a point between
 * two other frames. Colour and sizes are only taken when the shared file chooser mode is 1 and
 * server.current has entries; the other fields do not depend on that. Int fields are kept
 * multiplied by one constant and multiplied by another before every comparison or blend. Static
 * helpers at the end work on script stacks, client connections and bounds snapshots.
 */
package unnamed;

/**
 * Every constructor creates boneIndices and boneWeights as three-slot arrays, and nothing later
 * replaces them; all code indexes slots 0 to 2 directly, so both arrays must stay at length three.
 */
public class AnimationFrame {

   /**
    * Builds a frame from a stream record. Scale, offset and the bone slots get defaults first
    * because decode never writes them. Opacity, fade and blend stay at 0.0F and effect stays null
    * until readFade or an effect read fills them; this differs from the no-argument constructor,
    * where they start at 1.0F, 0.25F, 1.0F and Scene.lastObject.
    */
   public AnimationFrame(ByteBuffer2 buffer, Scene scene) {
	 try {
	      this.scaleX = 1.0F;
	      this.offsetX = 0.0F;
	      this.scaleY = 1.0F;
	      this.offsetY = 0.0F;
	      this.scaleZ = 1.0F;
	      this.boneIndices = new int[] {-1, -1, -1};
	      this.boneWeights = new float[] {0.0F, 0.0F, 0.0F};
	      // The constant passed is above -737705306, so none of decode's early returns or throws
	      // fire and every decoded field is assigned.
	      this.decode(buffer, scene, 1793295845);
	 } catch (RuntimeException exception) {
	      // Any RuntimeException from the reads is rethrown through ErrorWrapper.wrapException
	      // with a label for this constructor.
	      throw ErrorWrapper.wrapException(exception, "tt.<init>(" + ')');
	 }
   }

   public int getTint() {
      // Returns the stored tint times 1609116797, the same working form that the comparisons and
      // interpolation methods use for tint.
      return this.tint * 1609116797;
   }

   /**
    * Builds a frame with no stream input. Every field comes from resetAll, so colour, origin,
    * sizes, tint, brightness, material, opacity, fade, blend and effect all hold their defaults
    * afterwards.
    */
   public AnimationFrame() {
	 try {
	      this.scaleX = 1.0F;
	      this.offsetX = 0.0F;
	      this.scaleY = 1.0F;
	      this.offsetY = 0.0F;
	      this.scaleZ = 1.0F;
	      // resetAll clears these arrays by index rather than creating them, so they must exist
	      // before that call or it fails on null.
	      this.boneIndices = new int[] {-1, -1, -1};
	      this.boneWeights = new float[] {0.0F, 0.0F, 0.0F};
	      // A Point2 is assigned to origin here. copyFrom and the apply methods call origin.set,
	      // so they need it non-null.
	      this.resetAll(1343849069);
	 } catch (RuntimeException exception) {
	      throw ErrorWrapper.wrapException(exception, "tt.<init>(" + ')');
	 }
   }

   /**
    * Restores every field to its default. Origin becomes a new Point2 at (-50, -60, -50).
    * Material and effect take whatever Scene.skyTexture and Scene.lastObject hold at call time.
    * Bone slots are cleared in place rather than replaced.
    */
   void resetAll(int check) {
	 try {
	      // Colour and tint are written in stored form; these constants are stored defaults, and
	      // readers multiply them by -1932732747 and 1609116797 before use.
	      this.colour = -1811408797;
	      this.origin = Point2.of(-50.0F, -60.0F, -50.0F);
	      // 1.1523438F equals 295/256 and 0.69921875F equals 179/256, so these match what decode
	      // produces from raw values 295 and 179; 1.2F has no exact n/256 form.
	      this.sizeX = 1.1523438F;
	      this.sizeY = 0.69921875F;
	      this.sizeZ = 1.2F;
	      this.tint = 46738376;
	      // Zero stores as zero under any multiplier, so the default brightness reads back as 0.
	      this.brightness = 0;
	      this.material = Scene.skyTexture;
	      this.opacity = 1.0F;
	      this.fade = 0.25F;
	      this.blend = 1.0F;
	      this.effect = Scene.lastObject;
	      this.scaleX = 1.0F;
	      this.offsetX = 0.0F;
	      this.scaleY = 1.0F;
	      this.offsetY = 0.0F;
	      this.scaleZ = 1.0F;
	      int[] indices = this.boneIndices;
	      int[] indicesAlias = this.boneIndices;
	      // -1 marks an empty bone slot; the interpolation methods check all three slots for -1 to
	      // detect a frame without bones.
	      this.boneIndices[2] = -1;
	      indicesAlias[1] = -1;
	      indices[0] = -1;
	      float[] weights = this.boneWeights;
	      float[] weightsAlias = this.boneWeights;
	      // Zero weights give a summed weight of exactly 0.0F, which the interpolation methods
	      // test to clear the result's slots.
	      this.boneWeights[2] = 0.0F;
	      weightsAlias[1] = 0.0F;
	      weights[0] = 0.0F;
	 } catch (RuntimeException exception) {
	      throw ErrorWrapper.wrapException(exception, "tt.o(" + ')');
	 }
   }

   /**
    * Sets the same defaults as resetAll, field for field, without its exception wrapper, so a
    * failure propagates unchanged.
    */
   void reset() {
      this.colour = -1811408797;
      // origin is reassigned rather than written through, so a Point2 that was reachable through
      // this frame before the reset keeps its coordinates.
      this.origin = Point2.of(-50.0F, -60.0F, -50.0F);
      this.sizeX = 1.1523438F;
      this.sizeY = 0.69921875F;
      this.sizeZ = 1.2F;
      this.tint = 46738376;
      this.brightness = 0;
      this.material = Scene.skyTexture;
      this.opacity = 1.0F;
      this.fade = 0.25F;
      this.blend = 1.0F;
      this.effect = Scene.lastObject;
      this.scaleX = 1.0F;
      this.offsetX = 0.0F;
      this.scaleY = 1.0F;
      this.offsetY = 0.0F;
      this.scaleZ = 1.0F;
      int[] indices = this.boneIndices;
      int[] indicesAlias = this.boneIndices;
      this.boneIndices[2] = -1;
      indicesAlias[1] = -1;
      indices[0] = -1;
      float[] weights = this.boneWeights;
      float[] weightsAlias = this.boneWeights;
      this.boneWeights[2] = 0.0F;
      weightsAlias[1] = 0.0F;
      weights[0] = 0.0F;
   }

   /**
    * Reports whether two frames hold the same settings. Colour, tint and brightness are compared
    * after multiplying both sides by the same odd constant, which gives the same answer as
    * comparing the stored ints. Floats use ==, so a NaN in any float field makes the result false.
    * material and effect compare by reference, and origin is not compared at all. check must be
    * above -1847460017, otherwise the first stage that matches throws IllegalStateException.
    */
   boolean isSameAs(AnimationFrame other, int check) {
	 try {
	      // Each nested stage falls through to the false return as soon as one field differs; two
	      // frames differing only in boneWeights[2] pass every stage down to the last test.
	      if(this.colour * -1932732747 == other.colour * -1932732747) {
	         if(check <= -1847460017) {
	            throw new IllegalStateException();
	         }

	         if(other.sizeX == this.sizeX && other.sizeY == this.sizeY) {
	            if(check <= -1847460017) {
	               throw new IllegalStateException();
	            }

	            if(this.sizeZ == other.sizeZ) {
	               if(check <= -1847460017) {
	                  throw new IllegalStateException();
	               }

	               if(other.fade == this.fade && other.opacity == this.opacity) {
	                  if(check <= -1847460017) {
	                     throw new IllegalStateException();
	                  }

	                  if(this.blend == other.blend) {
	                     if(check <= -1847460017) {
	                        throw new IllegalStateException();
	                     }

	                     if(other.tint * 1609116797 == this.tint * 1609116797) {
	                        if(check <= -1847460017) {
	                           throw new IllegalStateException();
	                        }

	                        // Two distinct material or effect objects with equal contents count as
	                        // different here.
	                        if(other.brightness * -754694277 == this.brightness * -754694277 && other.material == this.material && this.effect == other.effect) {
	                           if(check <= -1847460017) {
	                              throw new IllegalStateException();
	                           }

	                           // Bone slots are compared position by position, so the same bones
	                           // in another order, such as [3, 5, -1] against [5, 3, -1], are
	                           // unequal.
	                           if(other.scaleX == this.scaleX && this.offsetX == other.offsetX && other.scaleY == this.scaleY && other.offsetY == this.offsetY && this.scaleZ == other.scaleZ && other.boneIndices[0] == this.boneIndices[0]) {
	                              if(check <= -1847460017) {
	                                 throw new IllegalStateException();
	                              }

	                              if(other.boneIndices[1] == this.boneIndices[1]) {
	                                 if(check <= -1847460017) {
	                                    throw new IllegalStateException();
	                                 }

	                                 if(this.boneIndices[2] == other.boneIndices[2]) {
	                                    if(check <= -1847460017) {
	                                       throw new IllegalStateException();
	                                    }

	                                    if(other.boneWeights[0] == this.boneWeights[0] && this.boneWeights[1] == other.boneWeights[1] && other.boneWeights[2] == this.boneWeights[2]) {
	                                       return true;
	                                    }
	                                 }
	                              }
	                           }
	                        }
	                     }
	                  }
	               }
	            }
	         }
	      }

	      // Reached when any stage finds a difference.
	      return false;
	 } catch (RuntimeException exception) {
	      throw ErrorWrapper.wrapException(exception, "tt.d(" + ')');
	 }
   }

   /**
    * Gives the same result as isSameAs, testing the same fields in the same order, but with no
    * check argument or wrapper; && stops at the first differing field, and origin is left out as
    * there.
    */
   boolean matches(AnimationFrame other) {
      return this.colour * -1932732747 == other.colour * -1932732747 && other.sizeX == this.sizeX && other.sizeY == this.sizeY && this.sizeZ == other.sizeZ && other.fade == this.fade && other.opacity == this.opacity && this.blend == other.blend && other.tint * 1609116797 == this.tint * 1609116797 && other.brightness * -754694277 == this.brightness * -754694277 && other.material == this.material && this.effect == other.effect && other.scaleX == this.scaleX && this.offsetX == other.offsetX && other.scaleY == this.scaleY && other.offsetY == this.offsetY && this.scaleZ == other.scaleZ && other.boneIndices[0] == this.boneIndices[0] && other.boneIndices[1] == this.boneIndices[1] && this.boneIndices[2] == other.boneIndices[2] && other.boneWeights[0] == this.boneWeights[0] && this.boneWeights[1] == other.boneWeights[1] && other.boneWeights[2] == this.boneWeights[2];
   }

   /**
    * Returns the current effect, which may be null; check is not used.
    */
   public SceneTile getEffectAt(int check) {
	 try {
	      return this.effect;
	 } catch (RuntimeException exception) {
	      throw ErrorWrapper.wrapException(exception, "tt.r(" + ')');
	 }
   }

   /**
    * Reads one frame record. The first byte is a flag set, and each bit says whether one field's
    * data follows; an absent field gets the same default resetAll uses. Data after the flags must
    * be read in this order: colour int, three size values, three origin shorts, tint int,
    * brightness, material id. Opacity, fade, blend, effect, scale, offset and the bone slots are
    * left as they are. check must be above -737705306; at or below it the method returns or throws
    * partway, after the flag byte is consumed.
    */
   public void decode(ByteBuffer2 buffer, Scene scene, int check) {
	 try {
	      // The flag byte is read before the mode test, so it is consumed whichever branch runs.
	      int flags = buffer.readUByte2((byte)-109);
	      // Colour and sizes are applied only when the file chooser mode is 1 and server.current
	      // holds at least one entry; otherwise the else branch still consumes their bytes.
	      if(RecordReader.sharedReader.fileChooser.getMode((byte)28) == 1 && server.current.getCount() > 0) {
	         if(check <= -737705306) {
	            return;
	         }

	         // Each mask is 79048953 times the ModeFlag2 entry's value, worked out at every test
	         // and ANDed with the flag byte.
	         if((flags & 79048953 * ModeFlag2.bit1.value) != 0) {
	            if(check <= -737705306) {
	               throw new IllegalStateException();
	            }

	            // The raw big-endian int is stored times 150464413; readers take it back out by
	            // multiplying by -1932732747.
	            this.colour = buffer.readIntBE(1358935742) * 150464413;
	         } else {
	            this.colour = -1811408797;
	         }

	         if(0 != (flags & 79048953 * ModeFlag2.bit2.value)) {
	            if(check <= -737705306) {
	               return;
	            }

	            // Sizes arrive as unsigned values in units of 1/256 and are divided as floats: a
	            // raw 384 gives 1.5F, a raw 256 gives 1.0F, and a raw 64 gives 0.25F.
	            this.sizeX = buffer.readUShortSmart((byte)-127) / 256.0F;
	         } else {
	            this.sizeX = 1.1523438F;
	         }

	         if((flags & 79048953 * ModeFlag2.bit4.value) != 0) {
	            this.sizeY = buffer.readUShortSmart((byte)-41) / 256.0F;
	         } else {
	            this.sizeY = 0.69921875F;
	         }

	         if((flags & 79048953 * ModeFlag2.bit8.value) != 0) {
	            if(check <= -737705306) {
	               throw new IllegalStateException();
	            }

	            this.sizeZ = buffer.readUShortSmart((byte)-89) / 256.0F;
	         } else {
	            this.sizeZ = 1.2F;
	         }
	      } else {
	         // The same bytes are read and dropped here so that origin, tint, brightness and
	         // material are read from the right position; without these reads every later field
	         // would come from the wrong bytes.
	         if((flags & 79048953 * ModeFlag2.bit1.value) != 0) {
	            buffer.readIntBE(2094517065);
	         }

	         if(0 != (flags & 79048953 * ModeFlag2.bit2.value)) {
	            if(check <= -737705306) {
	               throw new IllegalStateException();
	            }

	            buffer.readUShortSmart((byte)-45);
	         }

	         if(0 != (flags & 79048953 * ModeFlag2.bit4.value)) {
	            buffer.readUShortSmart((byte)-53);
	         }

	         if((flags & 79048953 * ModeFlag2.bit8.value) != 0) {
	            buffer.readUShortSmart((byte)-25);
	         }

	         // With the mode or count test failing, colour and sizes always end at their defaults,
	         // whatever the flags said.
	         this.colour = -1811408797;
	         this.sizeZ = 1.2F;
	         this.sizeY = 0.69921875F;
	         this.sizeX = 1.1523438F;
	      }

	      // Three signed shorts follow, taken as x, y and z in that order.
	      if(0 != (flags & 79048953 * ModeFlag2.bit16.value)) {
	         if(check <= -737705306) {
	            return;
	         }

	         // Origin is replaced with a new Point2 here rather than set in place.
	         this.origin = Point2.of(buffer.readSignedShort(2049883737), buffer.readSignedShort(2040936530), buffer.readSignedShort(1917152017));
	      } else {
	         // Without the bit the origin goes back to the default (-50, -60, -50) rather than
	         // keeping the value from an earlier record.
	         this.origin = Point2.of(-50.0F, -60.0F, -50.0F);
	      }

	      if(0 != (flags & 79048953 * ModeFlag2.bit32.value)) {
	         // Tint is a full big-endian int, stored times -1969050411, the same encoding the
	         // update and interpolation paths write.
	         this.tint = buffer.readIntBE(2135944074) * -1969050411;
	      } else {
	         this.tint = 46738376;
	      }

	      if((flags & 79048953 * ModeFlag2.bit64.value) != 0) {
	         // Brightness is stored times -1847296077 and read back times -754694277; a cleared
	         // bit gives 0, which is the same in both forms.
	         this.brightness = buffer.readUShortSmart((byte)-106) * -1847296077;
	      } else {
	         this.brightness = 0;
	      }

	      if((flags & 79048953 * ModeFlag2.bit128.value) != 0) {
	         if(check <= -737705306) {
	            throw new IllegalStateException();
	         }

	         // The material id is resolved through scene.loadTexture; Scene.skyTexture is the
	         // fallback when the bit is clear.
	         this.material = scene.loadTexture(buffer.readUShortSmart((byte)-103), (byte)-94);
	      } else {
	         this.material = Scene.skyTexture;
	      }

	 } catch (RuntimeException exception) {
	      throw ErrorWrapper.wrapException(exception, "tt.x(" + ')');
	 }
   }

   /**
    * Copies every field of other into this frame. Ints are copied in stored form, since both
    * frames use the same encoding. material and effect become shared references, while origin and
    * the bone arrays stay this frame's own objects and take other's values.
    */
   void copyFrom(AnimationFrame other) {
      this.colour = 1 * other.colour;
      this.sizeX = other.sizeX;
      this.sizeY = other.sizeY;
      this.sizeZ = other.sizeZ;
      // Writes through this.origin, so it must be non-null; both constructors assign it, through
      // decode or resetAll.
      this.origin.set(other.origin);
      this.tint = other.tint * 1;
      this.brightness = other.brightness * 1;
      this.material = other.material;
      this.opacity = other.opacity;
      this.fade = other.fade;
      this.blend = other.blend;
      this.effect = other.effect;
      this.scaleX = other.scaleX;
      this.offsetX = other.offsetX;
      this.scaleY = other.scaleY;
      this.offsetY = other.offsetY;
      this.scaleZ = other.scaleZ;
      // Element-wise copy: the arrays themselves are never swapped, so code holding this frame's
      // arrays sees the new values.
      this.boneIndices[0] = other.boneIndices[0];
      this.boneIndices[1] = other.boneIndices[1];
      this.boneIndices[2] = other.boneIndices[2];
      this.boneWeights[0] = other.boneWeights[0];
      this.boneWeights[1] = other.boneWeights[1];
      this.boneWeights[2] = other.boneWeights[2];
   }

   /**
    * Performs the same copy as copyFrom but wrapped, so a failure such as a null other or a null
    * origin is rethrown through ErrorWrapper; check is unused.
    */
   void assignFrom(AnimationFrame other, int check) {
	 try {
	      this.colour = 1 * other.colour;
	      this.sizeX = other.sizeX;
	      this.sizeY = other.sizeY;
	      this.sizeZ = other.sizeZ;
	      this.origin.set(other.origin);
	      this.tint = other.tint * 1;
	      this.brightness = other.brightness * 1;
	      this.material = other.material;
	      this.opacity = other.opacity;
	      this.fade = other.fade;
	      this.blend = other.blend;
	      this.effect = other.effect;
	      this.scaleX = other.scaleX;
	      this.offsetX = other.offsetX;
	      this.scaleY = other.scaleY;
	      this.offsetY = other.offsetY;
	      this.scaleZ = other.scaleZ;
	      this.boneIndices[0] = other.boneIndices[0];
	      this.boneIndices[1] = other.boneIndices[1];
	      this.boneIndices[2] = other.boneIndices[2];
	      this.boneWeights[0] = other.boneWeights[0];
	      this.boneWeights[1] = other.boneWeights[1];
	      this.boneWeights[2] = other.boneWeights[2];
	 } catch (RuntimeException exception) {
	      throw ErrorWrapper.wrapException(exception, "tt.a(" + ')');
	 }
   }

   /**
    * Makes the same copy as copyFrom, in the same field order, with no wrapper.
    */
   void copyState(AnimationFrame other) {
      this.colour = 1 * other.colour;
      this.sizeX = other.sizeX;
      this.sizeY = other.sizeY;
      this.sizeZ = other.sizeZ;
      this.origin.set(other.origin);
      this.tint = other.tint * 1;
      this.brightness = other.brightness * 1;
      this.material = other.material;
      this.opacity = other.opacity;
      this.fade = other.fade;
      this.blend = other.blend;
      this.effect = other.effect;
      this.scaleX = other.scaleX;
      this.offsetX = other.offsetX;
      this.scaleY = other.scaleY;
      this.offsetY = other.offsetY;
      this.scaleZ = other.scaleZ;
      this.boneIndices[0] = other.boneIndices[0];
      this.boneIndices[1] = other.boneIndices[1];
      this.boneIndices[2] = other.boneIndices[2];
      this.boneWeights[0] = other.boneWeights[0];
      this.boneWeights[1] = other.boneWeights[1];
      this.boneWeights[2] = other.boneWeights[2];
   }

   /**
    * Writes into this frame the state between from (progress 0) and to (progress 1). Float fields
    * use from + (to - from) * progress; colour and tint go through EntityUpdateState.computeHash
    * with progress scaled to 0 to 255; material and effect change only when the two frames differ.
    * origin is not interpolated and keeps this frame's value. from and to are only read, though
    * setTransition is called on an effect object they hold.
    */
   void blend(Actor2 cache, AnimationFrame from, AnimationFrame to, float progress) {
      // Both colours are multiplied into working form, blended by computeHash with progress * 255
      // (0.5 gives 127.5), and the result is stored back times 150464413.
      this.colour = EntityUpdateState.computeHash(-1932732747 * from.colour, to.colour * -1932732747, progress * 255.0F, (byte)0) * 150464413;
      // Example: sizeY 0.5 to 1.5 at progress 0.25 gives 0.5 + 1.0 * 0.25 = 0.75. Progress is not
      // clamped, so values outside 0 to 1 extrapolate past either end.
      this.sizeY = from.sizeY + (to.sizeY - from.sizeY) * progress;
      this.sizeZ = from.sizeZ + progress * (to.sizeZ - from.sizeZ);
      this.sizeX = from.sizeX + (to.sizeX - from.sizeX) * progress;
      this.blend = from.blend + progress * (to.blend - from.blend);
      this.opacity = from.opacity + (to.opacity - from.opacity) * progress;
      this.fade = from.fade + progress * (to.fade - from.fade);
      this.tint = -1969050411 * EntityUpdateState.computeHash(from.tint * 1609116797, to.tint * 1609116797, progress * 255.0F, (byte)14);
      // Brightness is interpolated on working values and cast to int, which truncates toward zero:
      // 10 to 20 at progress 0.35 gives 13.5, kept as 13, then stored times -1847296077.
      this.brightness = -1847296077 * (int)(from.brightness * -754694277 + progress * (-754694277 * to.brightness - -754694277 * from.brightness));
      // When both frames hold the same material nothing is written, so this frame keeps whatever
      // material it had before the call, which need not be from's.
      if(to.material != from.material) {
         // The current material is passed to cache.interpolate together with both endpoints and
         // progress, and the returned object replaces it.
         this.material = cache.interpolate(from.material, to.material, progress, this.material);
      }

      // Effects are not blended: the frame takes to's effect when from has none, otherwise from's.
      // setTransition gets progress scaled to 0 to 255, plus 0 when entering to's effect or 255
      // when keeping from's. The object is the one the source frame also holds.
      if(to.effect != from.effect) {
         if(null == from.effect) {
            this.effect = to.effect;
            if(this.effect != null) {
               this.effect.setTransition((int)(255.0F * progress), 0, -45168195);
            }
         } else {
            this.effect = from.effect;
            if(this.effect != null) {
               this.effect.setTransition((int)(progress * 255.0F), 255, -449205197);
            }
         }
      }

      this.scaleX = from.scaleX + (to.scaleX - from.scaleX) * progress;
      this.offsetX = from.offsetX + (to.offsetX - from.offsetX) * progress;
      this.scaleY = from.scaleY + progress * (to.scaleY - from.scaleY);
      this.offsetY = from.offsetY + (to.offsetY - from.offsetY) * progress;
      this.scaleZ = from.scaleZ + (to.scaleZ - from.scaleZ) * progress;
      // The summed weight at this progress is tested for exactly 0.0F; when both frames have no
      // weight the result's slots are cleared.
      float fromTotal = from.boneWeights[2] + (from.boneWeights[0] + from.boneWeights[1]);
      if(fromTotal + progress * (to.boneWeights[0] + to.boneWeights[1] + to.boneWeights[2] - fromTotal) == 0.0F) {
         int[] indices = this.boneIndices;
         int[] indicesAlias = this.boneIndices;
         this.boneIndices[2] = -1;
         indicesAlias[1] = -1;
         indices[0] = -1;
         float[] weights = this.boneWeights;
         float[] weightsAlias = this.boneWeights;
         this.boneWeights[2] = 0.0F;
         weightsAlias[1] = 0.0F;
         weights[0] = 0.0F;
      } else if(-1 == from.boneIndices[0] && -1 == from.boneIndices[1] && from.boneIndices[2] == -1) {
         for(int slot = 0; slot < 3; ++slot) {
            this.boneIndices[slot] = to.boneIndices[slot];
            if(-1 == this.boneIndices[slot]) {
               this.boneWeights[slot] = 0.0F;
            } else {
               this.boneWeights[slot] = to.boneWeights[slot] * progress;
            }
         }
      } else if(-1 == to.boneIndices[0] && to.boneIndices[1] == -1 && -1 == to.boneIndices[2]) {
         for(int slot = 0; slot < 3; ++slot) {
            this.boneIndices[slot] = from.boneIndices[slot];
            if(-1 == this.boneIndices[slot]) {
               this.boneWeights[slot] = 0.0F;
            } else {
               this.boneWeights[slot] = progress * from.boneWeights[slot];
            }
         }
      } else {
         // merge the bone slots of both frames and keep the three heaviest, rescaled to the full weight
         float inverse = 1.0F - progress;
         int count = 0;
         // Six entries leave room for three slots from each frame, so appends cannot overflow;
         // unused entries stay at -1 and 0.0F and end up clearing any result slot left unfilled.
         int[] mergedIndices = new int[] {-1, -1, -1, -1, -1, -1};
         float[] mergedWeights = new float[] {0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F};

         for(int slot = 0; slot < 3; ++slot) {
            // Only indices above -1 count as bones; each takes its weight times 1 - progress.
            if(from.boneIndices[slot] > -1) {
               mergedIndices[count] = from.boneIndices[slot];
               mergedWeights[count++] = from.boneWeights[slot] * inverse;
            }
         }

         // fromCount limits the search below to entries that came from from, so two of to's slots
         // holding the same index are not merged with each other.
         int fromCount = count;

         for(int slot = 0; slot < 3; ++slot) {
            if(to.boneIndices[slot] > -1) {
               float weight = to.boneWeights[slot] * progress;

               // A bone already contributed by from gets to's share added; otherwise it is
               // appended on the last pass of the search. When from contributed no entry this loop
               // does not run, and none of to's bones are added.
               for(int existing = 0; existing < fromCount; ++existing) {
                  if(mergedIndices[existing] == to.boneIndices[slot]) {
                     mergedWeights[existing] += weight;
                     break;
                  }

                  if(existing == fromCount - 1) {
                     mergedIndices[count] = to.boneIndices[slot];
                     mergedWeights[count++] = weight;
                  }
               }
            }
         }

         // With more than three merged bones, both arrays are sorted, the first three entries
         // kept, and their weights scaled so they sum to the full merged total. Example: sorted
         // weights 0.45, 0.30, 0.15, 0.10 total 1.0; kept 0.90; scale 1.111; result 0.5, 0.333,
         // 0.167.
         if(count > 3) {
            float total = 0.0F;
            float keptTotal = 0.0F;

            for(int slot = 0; slot < count; ++slot) {
               total += mergedWeights[slot];
            }

            // Both merged arrays are given to WeightSorter.sort over positions 0 through count -
            // 1.
            WeightSorter.sort(mergedWeights, mergedIndices, 0, count - 1, -642712891);

            for(int slot = 0; slot < 3; ++slot) {
               keptTotal += mergedWeights[slot];
            }

            float scale = total / keptTotal;

            for(int slot = 0; slot < 3; ++slot) {
               mergedWeights[slot] *= scale;
            }
         }

         // With three or fewer merged bones the entries are copied in merge order, from's bones
         // first and to's new ones after.
         for(int slot = 0; slot < 3; ++slot) {
            this.boneIndices[slot] = mergedIndices[slot];
            this.boneWeights[slot] = mergedWeights[slot];
         }
      }

   }

   /**
    * Runs the same interpolation as blend, step for step, with other constant bytes passed to
    * computeHash and setTransition.
    */
   void tween(Actor2 cache, AnimationFrame from, AnimationFrame to, float progress) {
      // At progress 1.0 every float field equals to's value and 255.0 goes to computeHash; at 0
      // every float field equals from's.
      this.colour = EntityUpdateState.computeHash(from.colour * -1932732747, to.colour * -1932732747, progress * 255.0F, (byte)6) * 150464413;
      this.sizeY = from.sizeY + (to.sizeY - from.sizeY) * progress;
      this.sizeZ = from.sizeZ + progress * (to.sizeZ - from.sizeZ);
      this.sizeX = from.sizeX + (to.sizeX - from.sizeX) * progress;
      this.blend = from.blend + progress * (to.blend - from.blend);
      this.opacity = from.opacity + (to.opacity - from.opacity) * progress;
      this.fade = from.fade + progress * (to.fade - from.fade);
      this.tint = -1969050411 * EntityUpdateState.computeHash(from.tint * 1609116797, to.tint * 1609116797, progress * 255.0F, (byte)-89);
      this.brightness = -1847296077 * (int)(from.brightness * -754694277 + progress * (-754694277 * to.brightness - -754694277 * from.brightness));
      // As in blend, equal materials leave this.material untouched, so a frame reused across calls
      // keeps a material from an earlier interpolation.
      if(to.material != from.material) {
         this.material = cache.interpolate(from.material, to.material, progress, this.material);
      }

      // When both effects are the same object or both are null, this block is skipped and
      // this.effect keeps its old value.
      if(to.effect != from.effect) {
         if(null == from.effect) {
            this.effect = to.effect;
            if(this.effect != null) {
               this.effect.setTransition((int)(255.0F * progress), 0, -852847159);
            }
         } else {
            this.effect = from.effect;
            if(this.effect != null) {
               this.effect.setTransition((int)(255.0F * progress), 255, -281136796);
            }
         }
      }

      this.scaleX = from.scaleX + (to.scaleX - from.scaleX) * progress;
      this.offsetX = from.offsetX + (to.offsetX - from.offsetX) * progress;
      this.scaleY = from.scaleY + progress * (to.scaleY - from.scaleY);
      this.offsetY = from.offsetY + (to.offsetY - from.offsetY) * progress;
      this.scaleZ = from.scaleZ + (to.scaleZ - from.scaleZ) * progress;
      float fromTotal = from.boneWeights[2] + (from.boneWeights[0] + from.boneWeights[1]);
      // Example: from weights sum to 1.0 and to's to 0 at progress 1.0 gives 1.0 + 1.0 * (0 - 1.0)
      // = 0, so the slots clear at the very end of the transition.
      if(fromTotal + progress * (to.boneWeights[0] + to.boneWeights[1] + to.boneWeights[2] - fromTotal) == 0.0F) {
         int[] indices = this.boneIndices;
         int[] indicesAlias = this.boneIndices;
         this.boneIndices[2] = -1;
         indicesAlias[1] = -1;
         indices[0] = -1;
         float[] weights = this.boneWeights;
         float[] weightsAlias = this.boneWeights;
         this.boneWeights[2] = 0.0F;
         weightsAlias[1] = 0.0F;
         weights[0] = 0.0F;
      } else if(-1 == from.boneIndices[0] && -1 == from.boneIndices[1] && from.boneIndices[2] == -1) {
         for(int slot = 0; slot < 3; ++slot) {
            this.boneIndices[slot] = to.boneIndices[slot];
            if(-1 == this.boneIndices[slot]) {
               this.boneWeights[slot] = 0.0F;
            } else {
               this.boneWeights[slot] = to.boneWeights[slot] * progress;
            }
         }
      } else if(-1 == to.boneIndices[0] && to.boneIndices[1] == -1 && -1 == to.boneIndices[2]) {
         for(int slot = 0; slot < 3; ++slot) {
            this.boneIndices[slot] = from.boneIndices[slot];
            if(-1 == this.boneIndices[slot]) {
               this.boneWeights[slot] = 0.0F;
            } else {
               this.boneWeights[slot] = progress * from.boneWeights[slot];
            }
         }
      } else {
         float inverse = 1.0F - progress;
         int count = 0;
         int[] mergedIndices = new int[] {-1, -1, -1, -1, -1, -1};
         float[] mergedWeights = new float[] {0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F};

         // Example: from [4, 7, -1] with [0.6, 0.4, 0] and to [7, 9, -1] with [0.5, 0.5, 0] at
         // progress 0.5 give entries 4:0.3 and 7:0.2 here.
         for(int slot = 0; slot < 3; ++slot) {
            if(from.boneIndices[slot] > -1) {
               mergedIndices[count] = from.boneIndices[slot];
               mergedWeights[count++] = from.boneWeights[slot] * inverse;
            }
         }

         int fromCount = count;

         for(int slot = 0; slot < 3; ++slot) {
            if(to.boneIndices[slot] > -1) {
               float weight = to.boneWeights[slot] * progress;

               // Continuing the example: to's bone 7 adds 0.25, giving 7:0.45, and bone 9 is
               // appended with 0.25; count is 3, so no rescaling happens.
               for(int existing = 0; existing < fromCount; ++existing) {
                  if(mergedIndices[existing] == to.boneIndices[slot]) {
                     mergedWeights[existing] += weight;
                     break;
                  }

                  if(existing == fromCount - 1) {
                     mergedIndices[count] = to.boneIndices[slot];
                     mergedWeights[count++] = weight;
                  }
               }
            }
         }

         if(count > 3) {
            float total = 0.0F;
            float keptTotal = 0.0F;

            for(int slot = 0; slot < count; ++slot) {
               total += mergedWeights[slot];
            }

            WeightSorter.sort(mergedWeights, mergedIndices, 0, count - 1, -736763508);

            for(int slot = 0; slot < 3; ++slot) {
               keptTotal += mergedWeights[slot];
            }

            // total equals the interpolated sum already found non-zero above, so the scale is at
            // least 1 whenever the kept weights are positive.
            float scale = total / keptTotal;

            for(int slot = 0; slot < 3; ++slot) {
               mergedWeights[slot] *= scale;
            }
         }

         for(int slot = 0; slot < 3; ++slot) {
            this.boneIndices[slot] = mergedIndices[slot];
            this.boneWeights[slot] = mergedWeights[slot];
         }
      }

   }

   /**
    * Another copy of blend's interpolation, with its own constant bytes for computeHash and
    * setTransition.
    */
   void mix(Actor2 cache, AnimationFrame from, AnimationFrame to, float progress) {
      this.colour = EntityUpdateState.computeHash(from.colour * -1932732747, to.colour * -1932732747, progress * 255.0F, (byte)-58) * 150464413;
      this.sizeY = from.sizeY + (to.sizeY - from.sizeY) * progress;
      this.sizeZ = from.sizeZ + progress * (to.sizeZ - from.sizeZ);
      this.sizeX = from.sizeX + (to.sizeX - from.sizeX) * progress;
      this.blend = from.blend + progress * (to.blend - from.blend);
      this.opacity = from.opacity + (to.opacity - from.opacity) * progress;
      this.fade = from.fade + progress * (to.fade - from.fade);
      this.tint = -1969050411 * EntityUpdateState.computeHash(from.tint * 1609116797, to.tint * 1609116797, progress * 255.0F, (byte)-2);
      // Truncation also holds for negative results: an interpolated -13.5 is kept as -13.
      this.brightness = -1847296077 * (int)(from.brightness * -754694277 + progress * (-754694277 * to.brightness - -754694277 * from.brightness));
      if(to.material != from.material) {
         this.material = cache.interpolate(from.material, to.material, progress, this.material);
      }

      // setTransition is only reached when the two effects differ and the chosen one is non-null.
      if(to.effect != from.effect) {
         if(null == from.effect) {
            this.effect = to.effect;
            if(this.effect != null) {
               this.effect.setTransition((int)(255.0F * progress), 0, -1357591624);
            }
         } else {
            this.effect = from.effect;
            if(this.effect != null) {
               this.effect.setTransition((int)(255.0F * progress), 255, 6318964);
            }
         }
      }

      this.scaleX = from.scaleX + (to.scaleX - from.scaleX) * progress;
      this.offsetX = from.offsetX + (to.offsetX - from.offsetX) * progress;
      this.scaleY = from.scaleY + progress * (to.scaleY - from.scaleY);
      this.offsetY = from.offsetY + (to.offsetY - from.offsetY) * progress;
      this.scaleZ = from.scaleZ + (to.scaleZ - from.scaleZ) * progress;
      float fromTotal = from.boneWeights[2] + (from.boneWeights[0] + from.boneWeights[1]);
      // A non-zero sum that reaches 0 through rounding is not caught here and continues to the
      // slot cases below.
      if(fromTotal + progress * (to.boneWeights[0] + to.boneWeights[1] + to.boneWeights[2] - fromTotal) == 0.0F) {
         int[] indices = this.boneIndices;
         int[] indicesAlias = this.boneIndices;
         this.boneIndices[2] = -1;
         indicesAlias[1] = -1;
         indices[0] = -1;
         float[] weights = this.boneWeights;
         float[] weightsAlias = this.boneWeights;
         this.boneWeights[2] = 0.0F;
         weightsAlias[1] = 0.0F;
         weights[0] = 0.0F;
      } else if(-1 == from.boneIndices[0] && -1 == from.boneIndices[1] && from.boneIndices[2] == -1) {
         for(int slot = 0; slot < 3; ++slot) {
            this.boneIndices[slot] = to.boneIndices[slot];
            if(-1 == this.boneIndices[slot]) {
               this.boneWeights[slot] = 0.0F;
            } else {
               this.boneWeights[slot] = to.boneWeights[slot] * progress;
            }
         }
      } else if(-1 == to.boneIndices[0] && to.boneIndices[1] == -1 && -1 == to.boneIndices[2]) {
         for(int slot = 0; slot < 3; ++slot) {
            this.boneIndices[slot] = from.boneIndices[slot];
            if(-1 == this.boneIndices[slot]) {
               this.boneWeights[slot] = 0.0F;
            } else {
               this.boneWeights[slot] = progress * from.boneWeights[slot];
            }
         }
      } else {
         float inverse = 1.0F - progress;
         int count = 0;
         // The six-entry arrays are built anew on each call, so nothing from an earlier merge
         // carries over.
         int[] mergedIndices = new int[] {-1, -1, -1, -1, -1, -1};
         float[] mergedWeights = new float[] {0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F};

         for(int slot = 0; slot < 3; ++slot) {
            if(from.boneIndices[slot] > -1) {
               mergedIndices[count] = from.boneIndices[slot];
               mergedWeights[count++] = from.boneWeights[slot] * inverse;
            }
         }

         int fromCount = count;

         for(int slot = 0; slot < 3; ++slot) {
            if(to.boneIndices[slot] > -1) {
               float weight = to.boneWeights[slot] * progress;

               for(int existing = 0; existing < fromCount; ++existing) {
                  if(mergedIndices[existing] == to.boneIndices[slot]) {
                     mergedWeights[existing] += weight;
                     break;
                  }

                  if(existing == fromCount - 1) {
                     mergedIndices[count] = to.boneIndices[slot];
                     mergedWeights[count++] = weight;
                  }
               }
            }
         }

         // Six merged bones is the most this can see: three distinct from from and three distinct
         // new ones from to.
         if(count > 3) {
            float total = 0.0F;
            float keptTotal = 0.0F;

            for(int slot = 0; slot < count; ++slot) {
               total += mergedWeights[slot];
            }

            WeightSorter.sort(mergedWeights, mergedIndices, 0, count - 1, -1882666967);

            for(int slot = 0; slot < 3; ++slot) {
               keptTotal += mergedWeights[slot];
            }

            float scale = total / keptTotal;

            for(int slot = 0; slot < 3; ++slot) {
               mergedWeights[slot] *= scale;
            }
         }

         for(int slot = 0; slot < 3; ++slot) {
            this.boneIndices[slot] = mergedIndices[slot];
            this.boneWeights[slot] = mergedWeights[slot];
         }
      }

   }

   /**
    * A further copy of blend's interpolation with its own constant bytes.
    */
   void lerp(Actor2 cache, AnimationFrame from, AnimationFrame to, float progress) {
      this.colour = EntityUpdateState.computeHash(from.colour * -1932732747, to.colour * -1932732747, progress * 255.0F, (byte)3) * 150464413;
      this.sizeY = from.sizeY + (to.sizeY - from.sizeY) * progress;
      // Sizes interpolate independently on each axis; sizeZ from 1.2 to 0.0 at progress 0.5 gives
      // 0.6.
      this.sizeZ = from.sizeZ + progress * (to.sizeZ - from.sizeZ);
      this.sizeX = from.sizeX + (to.sizeX - from.sizeX) * progress;
      this.blend = from.blend + progress * (to.blend - from.blend);
      this.opacity = from.opacity + (to.opacity - from.opacity) * progress;
      this.fade = from.fade + progress * (to.fade - from.fade);
      this.tint = -1969050411 * EntityUpdateState.computeHash(from.tint * 1609116797, to.tint * 1609116797, progress * 255.0F, (byte)28);
      // The working brightness values come from multiplying both stored fields by -754694277
      // before the difference is taken.
      this.brightness = -1847296077 * (int)(from.brightness * -754694277 + progress * (-754694277 * to.brightness - -754694277 * from.brightness));
      if(to.material != from.material) {
         this.material = cache.interpolate(from.material, to.material, progress, this.material);
      }

      // At progress 0.0 the transition value passed is 0 and at 1.0 it is 255, whichever effect is
      // chosen.
      if(to.effect != from.effect) {
         if(null == from.effect) {
            this.effect = to.effect;
            if(this.effect != null) {
               this.effect.setTransition((int)(255.0F * progress), 0, -1063142601);
            }
         } else {
            this.effect = from.effect;
            if(this.effect != null) {
               this.effect.setTransition((int)(255.0F * progress), 255, -434655477);
            }
         }
      }

      this.scaleX = from.scaleX + (to.scaleX - from.scaleX) * progress;
      this.offsetX = from.offsetX + (to.offsetX - from.offsetX) * progress;
      this.scaleY = from.scaleY + progress * (to.scaleY - from.scaleY);
      this.offsetY = from.offsetY + (to.offsetY - from.offsetY) * progress;
      this.scaleZ = from.scaleZ + (to.scaleZ - from.scaleZ) * progress;
      // The sum adds slots 0 and 1 first, then slot 2.
      float fromTotal = from.boneWeights[2] + (from.boneWeights[0] + from.boneWeights[1]);
      if(fromTotal + progress * (to.boneWeights[0] + to.boneWeights[1] + to.boneWeights[2] - fromTotal) == 0.0F) {
         int[] indices = this.boneIndices;
         int[] indicesAlias = this.boneIndices;
         this.boneIndices[2] = -1;
         indicesAlias[1] = -1;
         indices[0] = -1;
         float[] weights = this.boneWeights;
         float[] weightsAlias = this.boneWeights;
         this.boneWeights[2] = 0.0F;
         weightsAlias[1] = 0.0F;
         weights[0] = 0.0F;
      } else if(-1 == from.boneIndices[0] && -1 == from.boneIndices[1] && from.boneIndices[2] == -1) {
         for(int slot = 0; slot < 3; ++slot) {
            this.boneIndices[slot] = to.boneIndices[slot];
            if(-1 == this.boneIndices[slot]) {
               this.boneWeights[slot] = 0.0F;
            } else {
               this.boneWeights[slot] = to.boneWeights[slot] * progress;
            }
         }
      } else if(-1 == to.boneIndices[0] && to.boneIndices[1] == -1 && -1 == to.boneIndices[2]) {
         for(int slot = 0; slot < 3; ++slot) {
            this.boneIndices[slot] = from.boneIndices[slot];
            if(-1 == this.boneIndices[slot]) {
               this.boneWeights[slot] = 0.0F;
            } else {
               this.boneWeights[slot] = progress * from.boneWeights[slot];
            }
         }
      } else {
         float inverse = 1.0F - progress;
         int count = 0;
         int[] mergedIndices = new int[] {-1, -1, -1, -1, -1, -1};
         float[] mergedWeights = new float[] {0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F};

         // Slots with index -1 contribute nothing, so a from frame with one bone gives count 1
         // here.
         for(int slot = 0; slot < 3; ++slot) {
            if(from.boneIndices[slot] > -1) {
               mergedIndices[count] = from.boneIndices[slot];
               mergedWeights[count++] = from.boneWeights[slot] * inverse;
            }
         }

         int fromCount = count;

         for(int slot = 0; slot < 3; ++slot) {
            if(to.boneIndices[slot] > -1) {
               float weight = to.boneWeights[slot] * progress;

               for(int existing = 0; existing < fromCount; ++existing) {
                  if(mergedIndices[existing] == to.boneIndices[slot]) {
                     mergedWeights[existing] += weight;
                     break;
                  }

                  if(existing == fromCount - 1) {
                     mergedIndices[count] = to.boneIndices[slot];
                     mergedWeights[count++] = weight;
                  }
               }
            }
         }

         if(count > 3) {
            float total = 0.0F;
            float keptTotal = 0.0F;

            for(int slot = 0; slot < count; ++slot) {
               total += mergedWeights[slot];
            }

            // Both arrays are reordered in place before the first three are summed.
            WeightSorter.sort(mergedWeights, mergedIndices, 0, count - 1, -1677378556);

            for(int slot = 0; slot < 3; ++slot) {
               keptTotal += mergedWeights[slot];
            }

            float scale = total / keptTotal;

            for(int slot = 0; slot < 3; ++slot) {
               mergedWeights[slot] *= scale;
            }
         }

         // Slots 3 to 5 of the merged arrays are dropped here, after rescaling has moved their
         // weight onto the kept three.
         for(int slot = 0; slot < 3; ++slot) {
            this.boneIndices[slot] = mergedIndices[slot];
            this.boneWeights[slot] = mergedWeights[slot];
         }
      }

   }

   /**
    * Returns the current effect, which may be null.
    */
   public SceneTile getEffect() {
      return this.effect;
   }

   /**
    * Reads three floats as opacity, fade and blend, in that order; swapping lines would give the
    * stream's values to the wrong fields.
    */
   public void readFade(ByteBuffer2 buffer) {
      this.opacity = buffer.readFloat(-1830403112);
      this.fade = buffer.readFloat(-1457329262);
      this.blend = buffer.readFloat(-1498380204);
   }

   /**
    * Fills one bone slot, reading an index and then a float weight. slot must be 0, 1 or 2; other
    * values raise ArrayIndexOutOfBoundsException, which is rethrown through ErrorWrapper. check is
    * unused, and the other two slots keep their values.
    */
   void readWeight(ByteBuffer2 buffer, int slot, byte check) {
	 try {
	      this.boneIndices[slot] = buffer.readUShortSmart((byte)-46);
	      this.boneWeights[slot] = buffer.readFloat(-2057244579);
	 } catch (RuntimeException exception) {
	      throw ErrorWrapper.wrapException(exception, "tt.b(" + ')');
	 }
   }

   /**
    * Fills one bone slot like readWeight without the wrapper; readWeightA to readWeightE differ
    * only in the constant passed to readUShortSmart.
    */
   void readWeightA(ByteBuffer2 buffer, int slot) {
      this.boneIndices[slot] = buffer.readUShortSmart((byte)-55);
      this.boneWeights[slot] = buffer.readFloat(-2115349322);
   }

   void readWeightB(ByteBuffer2 buffer, int slot) {
      this.boneIndices[slot] = buffer.readUShortSmart((byte)-19);
      this.boneWeights[slot] = buffer.readFloat(-1717306400);
   }

   void readWeightC(ByteBuffer2 buffer, int slot) {
      this.boneIndices[slot] = buffer.readUShortSmart((byte)-35);
      this.boneWeights[slot] = buffer.readFloat(-1873862504);
   }

   void readWeightD(ByteBuffer2 buffer, int slot) {
      this.boneIndices[slot] = buffer.readUShortSmart((byte)-45);
      this.boneWeights[slot] = buffer.readFloat(-1646908957);
   }

   void readWeightE(ByteBuffer2 buffer, int slot) {
      this.boneIndices[slot] = buffer.readUShortSmart((byte)-96);
      this.boneWeights[slot] = buffer.readFloat(-1361654976);
   }

   /**
    * Reads id and three signed shorts, then a group value into ScriptTable.loopCycle before
    * the load. The five reads must stay in this order.
    */
   public void readEffectRef(ByteBuffer2 buffer, Scene scene) {
      // The id comes first, then three signed shorts, matching the record layout.
      int id = buffer.readUShortSmart((byte)-74);
      int x = buffer.readSignedShort(1932930643);
      int y = buffer.readSignedShort(1972509191);
      int z = buffer.readSignedShort(2147098981);
      // The fifth value is stored in the static ScriptTable.loopCycle times -1757467733, so it is
      // shared by every frame and overwritten by each effect read.
      ScriptTable.loopCycle = -1757467733 * buffer.readUShortSmart((byte)-108);
      this.effect = scene.loadObjectKeyed(id, x, y, z, -613480114);
   }

   /**
    * Reads an effect reference in the same order as readEffectRef, wrapped so a failure is
    * rethrown through ErrorWrapper; check is unused.
    */
   public void readEffect(ByteBuffer2 buffer, Scene scene, int check) {
	 try {
	      int id = buffer.readUShortSmart((byte)-33);
	      int x = buffer.readSignedShort(2002603641);
	      int y = buffer.readSignedShort(2010992978);
	      int z = buffer.readSignedShort(2047419147);
	      ScriptTable.loopCycle = -1757467733 * buffer.readUShortSmart((byte)-120);
	      // The effect is replaced outright; a null result from loadObjectKeyed leaves the frame
	      // with no effect.
	      this.effect = scene.loadObjectKeyed(id, x, y, z, -2010878669);
	 } catch (RuntimeException exception) {
	      throw ErrorWrapper.wrapException(exception, "tt.w(" + ')');
	 }
   }

   /**
    * Returns the current effect, which may be null.
    */
   public SceneTile getEffectRef() {
      return this.effect;
   }

   /**
    * Always fills slot 0; slots 1 and 2 keep their values. check is unused.
    */
   public void readFirstWeight(ByteBuffer2 buffer, short check) {
	 try {
	      this.readWeight(buffer, 0, (byte)-110);
	 } catch (RuntimeException exception) {
	      throw ErrorWrapper.wrapException(exception, "tt.s(" + ')');
	 }
   }

   /**
    * Fills slot 0 through readWeight.
    */
   public void readPrimaryWeight(ByteBuffer2 buffer) {
      this.readWeight(buffer, 0, (byte)-123);
   }

   /**
    * Fills slot 0 through readWeight, like readPrimaryWeight.
    */
   public void readDefaultWeight(ByteBuffer2 buffer) {
      this.readWeight(buffer, 0, (byte)-107);
   }

   /**
    * Returns the stored tint times 1609116797, the same value getTint gives.
    */
   public int getTintValue() {
      return 1609116797 * this.tint;
   }

   /**
    * Reads opacity, fade and blend in the same order as readFade, wrapped; check is unused.
    */
   public void readFadeValues(ByteBuffer2 buffer, byte check) {
	 try {
	      this.opacity = buffer.readFloat(-1863163161);
	      this.fade = buffer.readFloat(-1554156070);
	      this.blend = buffer.readFloat(-1427614838);
	 } catch (RuntimeException exception) {
	      throw ErrorWrapper.wrapException(exception, "tt.p(" + ')');
	 }
   }

   /**
    * Returns the same value as getTint; check is unused.
    */
   public int getTintAt(int check) {
	 try {
	      return 1609116797 * this.tint;
	 } catch (RuntimeException exception) {
	      throw ErrorWrapper.wrapException(exception, "tt.v(" + ')');
	 }
   }

   /**
    * Reads an effect reference in the same five-value order as readEffectRef, including the write
    * to ScriptTable.loopCycle before the load.
    */
   public void readEffectSlot(ByteBuffer2 buffer, Scene scene) {
      int id = buffer.readUShortSmart((byte)-114);
      int x = buffer.readSignedShort(2024929686);
      int y = buffer.readSignedShort(1994652152);
      int z = buffer.readSignedShort(1892459689);
      ScriptTable.loopCycle = -1757467733 * buffer.readUShortSmart((byte)-60);
      this.effect = scene.loadObjectKeyed(id, x, y, z, -1265482169);
   }

   /**
    * Overlays an EntityUpdateState on this frame: each field is replaced only when its getter
    * returns something other than -1, -1.0F or null, so those fields keep their current values
    * instead of going back to defaults. Colour and sizes follow the same mode and server-count
    * test as decode. check must be below 126215893; at or above it the method throws or returns
    * partway.
    */
   void applyStateChecked(Scene scene, EntityUpdateState update, int check) {
	 try {
	      // Mode and count are tested separately, with the check test between them; the outcome
	      // matches decode's combined test.
	      if(RecordReader.sharedReader.fileChooser.getMode((byte)20) == 1) {
	         if(check >= 126215893) {
	            throw new IllegalStateException();
	         }

	         if(server.current.getCount() > 0) {
	            if(update.getTicks((byte)3) != -1) {
	               // The update's value is stored times 150464413, the same encoding decode uses
	               // for colour.
	               this.colour = update.getTicks((byte)3) * 150464413;
	            }

	            if(update.getAlpha((short)-3304) != -1.0F) {
	               if(check >= 126215893) {
	                  return;
	               }

	               this.sizeX = update.getAlpha((short)-7080);
	            }

	            if(update.getAlphaOrScale(1911595726) != -1.0F) {
	               this.sizeY = update.getAlphaOrScale(2057518997);
	            }

	            if(update.getRotationValue((byte)86) != -1.0F) {
	               if(check >= 126215893) {
	                  throw new IllegalStateException();
	               }

	               this.sizeZ = update.getRotationValue((byte)120);
	            }
	         }
	      }

	      if(update.getModel(-78857758) != null) {
	         // Copied through origin.set into the existing Point2, where decode replaces the
	         // reference instead.
	         this.origin.set(update.getModel(1181976691));
	      }

	      if(update.getSequence(66822422) != -1) {
	         // The getSequence value becomes the tint, stored with tint's multiplier -1969050411.
	         this.tint = update.getSequence(66822422) * -1969050411;
	      }

	      if(update.getAnimationId(-1607047683) != -1) {
	         if(check >= 126215893) {
	            throw new IllegalStateException();
	         }

	         this.brightness = update.getAnimationId(1955411927) * -1847296077;
	      }

	      // getSpeed feeds fade, getWeight feeds blend and getOffsetY feeds opacity; each is
	      // skipped when it returns -1.0F.
	      if(update.getSpeed(-1875502006) != -1.0F) {
	         this.fade = update.getSpeed(-1875502006);
	      }

	      if(update.getWeight((byte)-12) != -1.0F) {
	         this.blend = update.getWeight((byte)-40);
	      }

	      if(update.getOffsetY(1700819514) != -1.0F) {
	         this.opacity = update.getOffsetY(611324575);
	      }

	      if(update.getPriority((byte)52) != -1) {
	         if(check >= 126215893) {
	            throw new IllegalStateException();
	         }

	         // The getPriority value is the texture id given to scene.loadTexture; -1 leaves the
	         // material alone.
	         this.material = scene.loadTexture(update.getPriority((byte)27), (byte)-59);
	      }

	      // getDurationRaw gives the effect id; the next three getters fill the argument places
	      // that readEffectRef fills from the stream, and loopCycle is set before loadObjectKeyed
	      // runs.
	      if(update.getDurationRaw(-77461733) != -1) {
	         int id = update.getDurationRaw(-77461733);
	         int startFrame = update.getStartFrame(1063854894);
	         int loopCount = update.getLoopCount((short)12996);
	         int delay = update.getDelay(56288989);
	         ScriptTable.loopCycle = update.getGroupIndex(-116809505) * -1757467733;
	         this.effect = scene.loadObjectKeyed(id, startFrame, loopCount, delay, -875837173);
	      }

	      // Each bone slot is overridden on its own: slot 1 can change while slots 0 and 2 keep
	      // their values, and a weight is written only together with its index.
	      if(update.getSlotId(0, 2095261996) != -1) {
	         this.boneIndices[0] = update.getSlotId(0, 1630516335);
	         this.boneWeights[0] = update.getSlotWeight(0, (byte)-18);
	      }

	      if(update.getSlotId(1, 1651520062) != -1) {
	         if(check >= 126215893) {
	            return;
	         }

	         this.boneIndices[1] = update.getSlotId(1, 1636313519);
	         this.boneWeights[1] = update.getSlotWeight(1, (byte)45);
	      }

	      if(update.getSlotId(2, 2138629629) != -1) {
	         this.boneIndices[2] = update.getSlotId(2, 1728434744);
	         this.boneWeights[2] = update.getSlotWeight(2, (byte)9);
	      }

	 } catch (RuntimeException exception) {
	      throw ErrorWrapper.wrapException(exception, "tt.h(" + ')');
	 }
   }

   // applyStateChecked under the name the scene calls it by.
   void applyUpdateChecked(Scene scene, EntityUpdateState update, int check) {
      // Passes 0 instead of its own check, so the exits at 126215893 and above never fire on this
      // path.
      this.applyStateChecked(scene, update, 0);
   }

   /**
    * Applies the same overlay as applyStateChecked, without a check argument, wrapper or early
    * exits.
    */
   void mergeState(Scene scene, EntityUpdateState update) {
      if(RecordReader.sharedReader.fileChooser.getMode((byte)106) == 1 && server.current.getCount() > 0) {
         if(update.getTicks((byte)3) != -1) {
            this.colour = update.getTicks((byte)3) * 150464413;
         }

         if(update.getAlpha((short)-25289) != -1.0F) {
            this.sizeX = update.getAlpha((short)5708);
         }

         if(update.getAlphaOrScale(1798293426) != -1.0F) {
            this.sizeY = update.getAlphaOrScale(2109254878);
         }

         if(update.getRotationValue((byte)122) != -1.0F) {
            this.sizeZ = update.getRotationValue((byte)126);
         }
      }

      // getModel is called twice, once to test for null and once for the value, so both calls must
      // agree for the copy to be non-null.
      if(update.getModel(550298276) != null) {
         this.origin.set(update.getModel(624608519));
      }

      if(update.getSequence(66822422) != -1) {
         this.tint = update.getSequence(66822422) * -1969050411;
      }

      if(update.getAnimationId(795023816) != -1) {
         this.brightness = update.getAnimationId(-893048337) * -1847296077;
      }

      if(update.getSpeed(-1875502006) != -1.0F) {
         this.fade = update.getSpeed(-1875502006);
      }

      if(update.getWeight((byte)-47) != -1.0F) {
         this.blend = update.getWeight((byte)36);
      }

      if(update.getOffsetY(1325041476) != -1.0F) {
         this.opacity = update.getOffsetY(1620796924);
      }

      if(update.getPriority((byte)33) != -1) {
         this.material = scene.loadTexture(update.getPriority((byte)85), (byte)-100);
      }

      if(update.getDurationRaw(-77461733) != -1) {
         int id = update.getDurationRaw(-77461733);
         int startFrame = update.getStartFrame(1617084397);
         int loopCount = update.getLoopCount((short)11308);
         int delay = update.getDelay(2070005453);
         ScriptTable.loopCycle = update.getGroupIndex(34947452) * -1757467733;
         this.effect = scene.loadObjectKeyed(id, startFrame, loopCount, delay, 126419255);
      }

      if(update.getSlotId(0, 2013518924) != -1) {
         this.boneIndices[0] = update.getSlotId(0, 1799479033);
         this.boneWeights[0] = update.getSlotWeight(0, (byte)-52);
      }

      if(update.getSlotId(1, 1648046793) != -1) {
         this.boneIndices[1] = update.getSlotId(1, 1533299047);
         this.boneWeights[1] = update.getSlotWeight(1, (byte)-89);
      }

      if(update.getSlotId(2, 1865673122) != -1) {
         this.boneIndices[2] = update.getSlotId(2, 1722293669);
         this.boneWeights[2] = update.getSlotWeight(2, (byte)-84);
      }

   }

   /**
    * Another copy of the overlay; an update whose getters all return -1, -1.0F or null changes
    * nothing.
    */
   void applyState(Scene scene, EntityUpdateState update) {
      if(RecordReader.sharedReader.fileChooser.getMode((byte)126) == 1 && server.current.getCount() > 0) {
         if(update.getTicks((byte)3) != -1) {
            this.colour = update.getTicks((byte)3) * 150464413;
         }

         if(update.getAlpha((short)-9206) != -1.0F) {
            this.sizeX = update.getAlpha((short)-10142);
         }

         if(update.getAlphaOrScale(2089858858) != -1.0F) {
            this.sizeY = update.getAlphaOrScale(1893846872);
         }

         if(update.getRotationValue((byte)117) != -1.0F) {
            this.sizeZ = update.getRotationValue((byte)73);
         }
      }

      if(update.getModel(848658936) != null) {
         this.origin.set(update.getModel(-444409540));
      }

      if(update.getSequence(66822422) != -1) {
         this.tint = update.getSequence(66822422) * -1969050411;
      }

      if(update.getAnimationId(2080926076) != -1) {
         this.brightness = update.getAnimationId(-1858625694) * -1847296077;
      }

      if(update.getSpeed(-1875502006) != -1.0F) {
         this.fade = update.getSpeed(-1875502006);
      }

      if(update.getWeight((byte)46) != -1.0F) {
         this.blend = update.getWeight((byte)-10);
      }

      if(update.getOffsetY(1253764089) != -1.0F) {
         this.opacity = update.getOffsetY(1930244823);
      }

      if(update.getPriority((byte)115) != -1) {
         this.material = scene.loadTexture(update.getPriority((byte)104), (byte)-112);
      }

      if(update.getDurationRaw(-77461733) != -1) {
         int id = update.getDurationRaw(-77461733);
         int startFrame = update.getStartFrame(855564403);
         int loopCount = update.getLoopCount((short)5155);
         int delay = update.getDelay(1554376781);
         ScriptTable.loopCycle = update.getGroupIndex(-284379623) * -1757467733;
         this.effect = scene.loadObjectKeyed(id, startFrame, loopCount, delay, 572486402);
      }

      if(update.getSlotId(0, 1789485793) != -1) {
         this.boneIndices[0] = update.getSlotId(0, 1605251643);
         this.boneWeights[0] = update.getSlotWeight(0, (byte)-111);
      }

      if(update.getSlotId(1, 1652951560) != -1) {
         this.boneIndices[1] = update.getSlotId(1, 1544701931);
         this.boneWeights[1] = update.getSlotWeight(1, (byte)-69);
      }

      if(update.getSlotId(2, 1814501840) != -1) {
         this.boneIndices[2] = update.getSlotId(2, 2107872113);
         this.boneWeights[2] = update.getSlotWeight(2, (byte)-11);
      }

   }

   /**
    * Another copy of the overlay with the same field rules and order.
    */
   void applyStateUpdate(Scene scene, EntityUpdateState update) {
      if(RecordReader.sharedReader.fileChooser.getMode((byte)38) == 1 && server.current.getCount() > 0) {
         if(update.getTicks((byte)3) != -1) {
            this.colour = update.getTicks((byte)3) * 150464413;
         }

         if(update.getAlpha((short)11468) != -1.0F) {
            this.sizeX = update.getAlpha((short)12932);
         }

         if(update.getAlphaOrScale(1951966128) != -1.0F) {
            this.sizeY = update.getAlphaOrScale(1888416531);
         }

         if(update.getRotationValue((byte)73) != -1.0F) {
            this.sizeZ = update.getRotationValue((byte)112);
         }
      }

      if(update.getModel(1375454966) != null) {
         this.origin.set(update.getModel(-96194434));
      }

      if(update.getSequence(66822422) != -1) {
         this.tint = update.getSequence(66822422) * -1969050411;
      }

      if(update.getAnimationId(-577184016) != -1) {
         this.brightness = update.getAnimationId(945743539) * -1847296077;
      }

      if(update.getSpeed(-1875502006) != -1.0F) {
         this.fade = update.getSpeed(-1875502006);
      }

      if(update.getWeight((byte)50) != -1.0F) {
         this.blend = update.getWeight((byte)75);
      }

      if(update.getOffsetY(2125552707) != -1.0F) {
         this.opacity = update.getOffsetY(1936391156);
      }

      if(update.getPriority((byte)95) != -1) {
         this.material = scene.loadTexture(update.getPriority((byte)89), (byte)-8);
      }

      // The effect is loaded again on every call with a non-negative id, even when it names the
      // effect already held.
      if(update.getDurationRaw(-77461733) != -1) {
         int id = update.getDurationRaw(-77461733);
         int startFrame = update.getStartFrame(694555640);
         int loopCount = update.getLoopCount((short)11990);
         int delay = update.getDelay(205625316);
         ScriptTable.loopCycle = update.getGroupIndex(1113094096) * -1757467733;
         this.effect = scene.loadObjectKeyed(id, startFrame, loopCount, delay, -48972661);
      }

      if(update.getSlotId(0, 1639378333) != -1) {
         this.boneIndices[0] = update.getSlotId(0, 1971793533);
         this.boneWeights[0] = update.getSlotWeight(0, (byte)-86);
      }

      if(update.getSlotId(1, 1959734595) != -1) {
         this.boneIndices[1] = update.getSlotId(1, 1801024884);
         this.boneWeights[1] = update.getSlotWeight(1, (byte)-19);
      }

      if(update.getSlotId(2, 1946782182) != -1) {
         this.boneIndices[2] = update.getSlotId(2, 1831888679);
         this.boneWeights[2] = update.getSlotWeight(2, (byte)-49);
      }

   }

   /**
    * Accepts the same byte layout and applies the same defaults as decode, with no check exits and
    * no wrapper.
    */
   public void readFrame(ByteBuffer2 buffer, Scene scene) {
      int flags = buffer.readUByte2((byte)30);
      if(RecordReader.sharedReader.fileChooser.getMode((byte)47) == 1 && server.current.getCount() > 0) {
         if((flags & 79048953 * ModeFlag2.bit1.value) != 0) {
            this.colour = buffer.readIntBE(1954777277) * 150464413;
         } else {
            this.colour = -1811408797;
         }

         if(0 != (flags & 79048953 * ModeFlag2.bit2.value)) {
            this.sizeX = buffer.readUShortSmart((byte)-37) / 256.0F;
         } else {
            this.sizeX = 1.1523438F;
         }

         if((flags & 79048953 * ModeFlag2.bit4.value) != 0) {
            this.sizeY = buffer.readUShortSmart((byte)-104) / 256.0F;
         } else {
            this.sizeY = 0.69921875F;
         }

         if((flags & 79048953 * ModeFlag2.bit8.value) != 0) {
            this.sizeZ = buffer.readUShortSmart((byte)-37) / 256.0F;
         } else {
            this.sizeZ = 1.2F;
         }
      } else {
         // These discarded reads keep the stream aligned for origin and the fields after it.
         if((flags & 79048953 * ModeFlag2.bit1.value) != 0) {
            buffer.readIntBE(1174185316);
         }

         if(0 != (flags & 79048953 * ModeFlag2.bit2.value)) {
            buffer.readUShortSmart((byte)-46);
         }

         if(0 != (flags & 79048953 * ModeFlag2.bit4.value)) {
            buffer.readUShortSmart((byte)-93);
         }

         if((flags & 79048953 * ModeFlag2.bit8.value) != 0) {
            buffer.readUShortSmart((byte)-103);
         }

         this.colour = -1811408797;
         this.sizeZ = 1.2F;
         this.sizeY = 0.69921875F;
         this.sizeX = 1.1523438F;
      }

      if(0 != (flags & 79048953 * ModeFlag2.bit16.value)) {
         // The origin reference is replaced, so a Point2 shared earlier through copyFrom's target
         // is not changed.
         this.origin = Point2.of(buffer.readSignedShort(2125393849), buffer.readSignedShort(1952213633), buffer.readSignedShort(1916446111));
      } else {
         this.origin = Point2.of(-50.0F, -60.0F, -50.0F);
      }

      if(0 != (flags & 79048953 * ModeFlag2.bit32.value)) {
         this.tint = buffer.readIntBE(1942854719) * -1969050411;
      } else {
         this.tint = 46738376;
      }

      if((flags & 79048953 * ModeFlag2.bit64.value) != 0) {
         this.brightness = buffer.readUShortSmart((byte)-35) * -1847296077;
      } else {
         this.brightness = 0;
      }

      if((flags & 79048953 * ModeFlag2.bit128.value) != 0) {
         this.material = scene.loadTexture(buffer.readUShortSmart((byte)-49), (byte)-120);
      } else {
         this.material = Scene.skyTexture;
      }

   }

   /**
    * Reads the same layout as readFrame, including the flag byte and every optional field.
    */
   public void readFrameCompact(ByteBuffer2 buffer, Scene scene) {
      int flags = buffer.readUByte2((byte)35);
      if(RecordReader.sharedReader.fileChooser.getMode((byte)91) == 1 && server.current.getCount() > 0) {
         if((flags & 79048953 * ModeFlag2.bit1.value) != 0) {
            this.colour = buffer.readIntBE(2013144895) * 150464413;
         } else {
            this.colour = -1811408797;
         }

         if(0 != (flags & 79048953 * ModeFlag2.bit2.value)) {
            this.sizeX = buffer.readUShortSmart((byte)-58) / 256.0F;
         } else {
            this.sizeX = 1.1523438F;
         }

         if((flags & 79048953 * ModeFlag2.bit4.value) != 0) {
            this.sizeY = buffer.readUShortSmart((byte)-65) / 256.0F;
         } else {
            this.sizeY = 0.69921875F;
         }

         if((flags & 79048953 * ModeFlag2.bit8.value) != 0) {
            this.sizeZ = buffer.readUShortSmart((byte)-37) / 256.0F;
         } else {
            this.sizeZ = 1.2F;
         }
      } else {
         if((flags & 79048953 * ModeFlag2.bit1.value) != 0) {
            buffer.readIntBE(1518806028);
         }

         if(0 != (flags & 79048953 * ModeFlag2.bit2.value)) {
            buffer.readUShortSmart((byte)-21);
         }

         if(0 != (flags & 79048953 * ModeFlag2.bit4.value)) {
            buffer.readUShortSmart((byte)-90);
         }

         if((flags & 79048953 * ModeFlag2.bit8.value) != 0) {
            buffer.readUShortSmart((byte)-41);
         }

         this.colour = -1811408797;
         this.sizeZ = 1.2F;
         this.sizeY = 0.69921875F;
         this.sizeX = 1.1523438F;
      }

      if(0 != (flags & 79048953 * ModeFlag2.bit16.value)) {
         this.origin = Point2.of(buffer.readSignedShort(1883194275), buffer.readSignedShort(2004457093), buffer.readSignedShort(1896467017));
      } else {
         this.origin = Point2.of(-50.0F, -60.0F, -50.0F);
      }

      if(0 != (flags & 79048953 * ModeFlag2.bit32.value)) {
         this.tint = buffer.readIntBE(1300895615) * -1969050411;
      } else {
         this.tint = 46738376;
      }

      if((flags & 79048953 * ModeFlag2.bit64.value) != 0) {
         this.brightness = buffer.readUShortSmart((byte)-28) * -1847296077;
      } else {
         this.brightness = 0;
      }

      if((flags & 79048953 * ModeFlag2.bit128.value) != 0) {
         this.material = scene.loadTexture(buffer.readUShortSmart((byte)-93), (byte)-42);
      } else {
         this.material = Scene.skyTexture;
      }

   }

   /**
    * Runs the same interpolation as blend, wrapped, with a check argument. A check of 1 or more
    * exits at the first bone-slot decision, leaving colour, sizes, material, effect, scale and
    * offset already written but the bone slots unchanged; values below 1 let it run through.
    */
   void interpolate(Actor2 cache, AnimationFrame from, AnimationFrame to, float progress, byte check) {
	 try {
	      this.colour = EntityUpdateState.computeHash(from.colour * -1932732747, to.colour * -1932732747, progress * 255.0F, (byte)-10) * 150464413;
	      this.sizeY = from.sizeY + (to.sizeY - from.sizeY) * progress;
	      this.sizeZ = from.sizeZ + progress * (to.sizeZ - from.sizeZ);
	      this.sizeX = from.sizeX + (to.sizeX - from.sizeX) * progress;
	      this.blend = from.blend + progress * (to.blend - from.blend);
	      this.opacity = from.opacity + (to.opacity - from.opacity) * progress;
	      this.fade = from.fade + progress * (to.fade - from.fade);
	      this.tint = -1969050411 * EntityUpdateState.computeHash(from.tint * 1609116797, to.tint * 1609116797, progress * 255.0F, (byte)-23);
	      this.brightness = -1847296077 * (int)(from.brightness * -754694277 + progress * (-754694277 * to.brightness - -754694277 * from.brightness));
	      if(to.material != from.material) {
	         this.material = cache.interpolate(from.material, to.material, progress, this.material);
	      }

	      if(to.effect != from.effect) {
	         if(null == from.effect) {
	            this.effect = to.effect;
	            if(this.effect != null) {
	               this.effect.setTransition((int)(255.0F * progress), 0, 157297765);
	            }
	         } else {
	            this.effect = from.effect;
	            if(this.effect != null) {
	               this.effect.setTransition((int)(255.0F * progress), 255, 219203971);
	            }
	         }
	      }

	      this.scaleX = from.scaleX + (to.scaleX - from.scaleX) * progress;
	      this.offsetX = from.offsetX + (to.offsetX - from.offsetX) * progress;
	      this.scaleY = from.scaleY + progress * (to.scaleY - from.scaleY);
	      this.offsetY = from.offsetY + (to.offsetY - from.offsetY) * progress;
	      this.scaleZ = from.scaleZ + (to.scaleZ - from.scaleZ) * progress;
	      float fromTotal = from.boneWeights[2] + (from.boneWeights[0] + from.boneWeights[1]);
	      // Without a check exit, the all-zero case clears the slots exactly as in blend.
	      if(fromTotal + progress * (to.boneWeights[0] + to.boneWeights[1] + to.boneWeights[2] - fromTotal) == 0.0F) {
	         if(check >= 1) {
	            return;
	         }

	         int[] indices = this.boneIndices;
	         int[] indicesAlias = this.boneIndices;
	         this.boneIndices[2] = -1;
	         indicesAlias[1] = -1;
	         indices[0] = -1;
	         float[] weights = this.boneWeights;
	         float[] weightsAlias = this.boneWeights;
	         this.boneWeights[2] = 0.0F;
	         weightsAlias[1] = 0.0F;
	         weights[0] = 0.0F;
	      } else {
	         // The nested tests repeat blend's all-empty check on from; each case that fills the
	         // slots returns at once, so control reaches the merge only when neither frame is
	         // boneless.
	         if(-1 == from.boneIndices[0]) {
	            if(check >= 1) {
	               return;
	            }

	            if(-1 == from.boneIndices[1]) {
	               if(check >= 1) {
	                  return;
	               }

	               if(from.boneIndices[2] == -1) {
	                  for(int slot = 0; slot < 3; ++slot) {
	                     if(check >= 1) {
	                        throw new IllegalStateException();
	                     }

	                     this.boneIndices[slot] = to.boneIndices[slot];
	                     if(this.boneIndices[slot] == -1) {
	                        if(check >= 1) {
	                           throw new IllegalStateException();
	                        }

	                        this.boneWeights[slot] = 0.0F;
	                     } else {
	                        this.boneWeights[slot] = to.boneWeights[slot] * progress;
	                     }
	                  }

	                  return;
	               }
	            }
	         }

	         if(-1 == to.boneIndices[0]) {
	            if(check >= 1) {
	               return;
	            }

	            if(to.boneIndices[1] == -1 && -1 == to.boneIndices[2]) {
	               for(int slot = 0; slot < 3; ++slot) {
	                  if(check >= 1) {
	                     return;
	                  }

	                  this.boneIndices[slot] = from.boneIndices[slot];
	                  if(-1 == this.boneIndices[slot]) {
	                     this.boneWeights[slot] = 0.0F;
	                  } else {
	                     this.boneWeights[slot] = progress * from.boneWeights[slot];
	                  }
	               }

	               return;
	            }
	         }

	         // From here the merge matches blend's, apart from the check exits.
	         float inverse = 1.0F - progress;
	         int count = 0;
	         int[] mergedIndices = new int[] {-1, -1, -1, -1, -1, -1};
	         float[] mergedWeights = new float[] {0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F};

	         for(int slot = 0; slot < 3; ++slot) {
	            if(check >= 1) {
	               return;
	            }

	            if(from.boneIndices[slot] > -1) {
	               if(check >= 1) {
	                  return;
	               }

	               mergedIndices[count] = from.boneIndices[slot];
	               mergedWeights[count++] = from.boneWeights[slot] * inverse;
	            }
	         }

	         int fromCount = count;

	         for(int slot = 0; slot < 3; ++slot) {
	            if(to.boneIndices[slot] > -1) {
	               float weight = to.boneWeights[slot] * progress;

	               for(int existing = 0; existing < fromCount; ++existing) {
	                  if(mergedIndices[existing] == to.boneIndices[slot]) {
	                     if(check >= 1) {
	                        return;
	                     }

	                     mergedWeights[existing] += weight;
	                     break;
	                  }

	                  if(existing == fromCount - 1) {
	                     mergedIndices[count] = to.boneIndices[slot];
	                     mergedWeights[count++] = weight;
	                  }
	               }
	            }
	         }

	         if(count > 3) {
	            float total = 0.0F;
	            float keptTotal = 0.0F;

	            for(int slot = 0; slot < count; ++slot) {
	               total += mergedWeights[slot];
	            }

	            WeightSorter.sort(mergedWeights, mergedIndices, 0, count - 1, -1568672426);

	            for(int slot = 0; slot < 3; ++slot) {
	               keptTotal += mergedWeights[slot];
	            }

	            float scale = total / keptTotal;

	            for(int slot = 0; slot < 3; ++slot) {
	               mergedWeights[slot] *= scale;
	            }
	         }

	         for(int slot = 0; slot < 3; ++slot) {
	            this.boneIndices[slot] = mergedIndices[slot];
	            this.boneWeights[slot] = mergedWeights[slot];
	         }
	      }
	 } catch (RuntimeException exception) {
	      throw ErrorWrapper.wrapException(exception, "tt.t(" + ')');
	 }
   }

   /**
    * Picks a Connection by game state: client.bufferA when MouseRecorder.isEnabled is true for the
    * game state multiplied by 2033567995, or when that state is 1; client.netStream otherwise. On
    * the disabled path check must equal 1749689597, or IllegalStateException is thrown.
    */
   public static Connection pickFallbackClient(int check) {
	 try {
	      if(!MouseRecorder.isEnabled(2033567995 * client.gameState, -1501698241)) {
	         if(check != 1749689597) {
	            throw new IllegalStateException();
	         }

	         if(1 != 2033567995 * client.gameState) {
	            return client.netStream;
	         }
	      }

	      return client.bufferA;
	 } catch (RuntimeException exception) {
	      throw ErrorWrapper.wrapException(exception, "tt.fq(" + ')');
	 }
   }

   /**
    * Looks up a string by the hash SlotDefinition.hashName gives for sequence. A missing entry
    * yields the empty string, so the result is never null; check must be above 2138265453 when the
    * lookup misses.
    */
   public static String toSafeString(CharSequence sequence, int check) {
	 try {
	      String text = NameCache.lookup(SlotDefinition.hashName(sequence, -1844376063));
	      if(null == text) {
	         if(check <= 2138265453) {
	            throw new IllegalStateException();
	         }

	         text = "";
	      }

	      return text;
	 } catch (RuntimeException exception) {
	      throw ErrorWrapper.wrapException(exception, "tt.t(" + ')');
	 }
   }

   static final void printDebug(ScriptState frame, int check) {
	 try {
	      // The size field is changed before it indexes the array, so the element printed is the
	      // one at the new, scaled size, and the frame keeps that new size.
	      System.out.println(frame.objectStack[(frame.objectStackSize -= -1049632545) * -611591393]);
	 } catch (RuntimeException exception) {
	      throw ErrorWrapper.wrapException(exception, "tt.ahe(" + ')');
	 }
   }

   /**
    * Takes one int from the script's int stack and passes it, with the shared reader's current
    * state, to sharedReader.update. It then refreshes client.world, runs Archive2.update and
    * clears client.loadingMap, in that order.
    */
   static final void resetClientState(ScriptState frame, byte check) {
	 try {
	      RecordReader.sharedReader.update(RecordReader.sharedReader.state, frame.intStack[(frame.intStackSize -= -1158629699) * -117934955], 126215893);
	      client.world.refresh((short)4590);
	      Archive2.update(156108876);
	      client.loadingMap = false;
	 } catch (RuntimeException exception) {
	      throw ErrorWrapper.wrapException(exception, "tt.amw(" + ')');
	 }
   }

   /**
    * Moves one int from the script's int stack to Hardware.instance.apply; the stack size is
    * changed first, as in printDebug.
    */
   static final void dispatchValue(ScriptState frame, byte check) {
	 try {
	      int value = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955];
	      Hardware.instance.apply(value, 1372260276);
	 } catch (RuntimeException exception) {
	      throw ErrorWrapper.wrapException(exception, "tt.ajg(" + ')');
	 }
   }

   /**
    * Reads a bounds entry, then a signed short for the layer. This read order follows the stream.
    * Each encoded entry field is decoded with its own multiplier before going into the snapshot;
    * the box is kept as read.
    */
   public static BoundsSnapshot readSnapshot(ByteBuffer2 buffer, int check) {
	 try {
	      // The decoded entry is cast to BoundsEntry; any other type raises ClassCastException,
	      // which the catch wraps.
	      BoundsEntry bounds = (BoundsEntry)EntityListener.decodeBoundsEntry(buffer, (byte)24);
	      int layer = buffer.readSignedShort(2084201576);
	      return new BoundsSnapshot(bounds.modelType, bounds.alignment, bounds.tileX * -237488779, bounds.tileY * -206129733, bounds.width * 176292697, bounds.depth * 687155521, bounds.rotation * -525631281, bounds.scale * 589668307, 1857407213 * bounds.alpha, bounds.minX, bounds.minY, bounds.minZ, bounds.maxX, bounds.maxY, bounds.maxZ, layer);
	 } catch (RuntimeException exception) {
	      throw ErrorWrapper.wrapException(exception, "tt.q(" + ')');
	 }
   }

   /**
    * Stored times -1847296077; every reader multiplies by -754694277 first.
    */
   int brightness;
   /**
    * scaleX, scaleY, scaleZ, offsetX and offsetY default to 1 and 0. In this class they change
    * only through resets, copies and interpolation, never from a stream or an update.
    */
   float scaleX;
   float scaleY;
   /**
    * sizeX, sizeY and sizeZ come from the stream in 1/256 units or from an update's float, and are
    * only applied under the mode and count test.
    */
   float sizeX;
   /**
    * May be null; interpolation picks one endpoint's effect rather than blending two.
    */
   SceneTile effect;
   /**
    * Parallel to boneIndices: the weight of the bone in the same slot, 0.0F for empty slots after
    * a reset, though readWeight and updates can write any float.
    */
   float[] boneWeights;
   /**
    * Three bone slots holding -1 when empty; the merge treats any value above -1 as a bone.
    */
   int[] boneIndices;
   float scaleZ;
   float sizeY;
   /**
    * Stored times -1969050411; getTint, getTintValue and getTintAt return it times 1609116797.
    */
   int tint;
   float offsetX;
   float sizeZ;
   /**
    * Set from Scene.loadTexture, Scene.skyTexture or cache.interpolate, and compared by reference.
    */
   NumberFormatter material;
   /**
    * Stored times 150464413 and read back times -1932732747.
    */
   int colour;
   /**
    * opacity, fade and blend come from readFade as three floats in that order, or from an update's
    * separate getters.
    */
   float opacity;
   float blend;
   /**
    * Replaced by decode, readFrame and the resets, but written in place by the copies and updates,
    * so it must be non-null before those run.
    */
   Point2 origin;
   float offsetY;
   float fade;
}
