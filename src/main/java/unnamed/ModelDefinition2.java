/*
 * Holds one definition decoded from a byte stream of opcode records, where each record is an
 * opcode byte followed by its payload and a 0 byte ends the stream. Most int fields hold the value
 * as read multiplied by a constant, and every reader multiplies it by a second constant before
 * use. The id fields drive three paths: matching a given id against baseId and subIds, picking an
 * id (baseId, or a sub id chosen by weight), and collecting every id into a NodeTable. Per-slot
 * records from opcode 27 are turned into Matrix and Matrix3 arrays on the first request and
 * cached, so all decoding must finish before those getters run. A few static helpers work on
 * shared script-stack and client camera state.
 */
package unnamed;

import java.util.Iterator;

public class ModelDefinition2 {

    /**
     * Like most int fields here, sizeH holds the read value times a constant; getHashes and
     * getIdArray multiply it by another constant before adding it.
     */
    public int sizeH;

    /**
     * Compared and returned as baseId times -960939835 in every matcher and picker; opcode 1 sets
     * it.
     */
    public int baseId;

    /**
     * Ids from opcode 52, paired index by index with subWeights; null until that opcode is read.
     */
    public int[] subIds;

    /**
     * Weights read as unsigned bytes (0 to 255), one per entry of subIds, walked in order by the
     * weighted pickers.
     */
    public int[] subWeights;

    public int spawnRate;

    public int speedPenalty;

    public int fadeTime;

    public int colorRed;

    public int colorGreen;

    public int lightDir;

    public int animDelay;

    public int scaleX;

    public int scaleY;

    public int opacity;

    /**
     * One unsigned smart value per slot, written by opcode 55; sized to
     * owner.listener.modelIds.length on first use.
     */
    public int[] itemCounts;

    /**
     * Running sum of the opcode 52 weights, held scaled; the pickers multiply it by 1446120953 to
     * get the plain sum.
     */
    int totalWeight;

    public int offsetX;

    /**
     * Supplies owner.listener.modelIds.length, which sizes the per-slot arrays for opcodes 27, 55
     * and 56.
     */
    ResourceCache owner;

    public int widthHint;

    public int heightHint;

    public int depthHint;

    public int rotationX;

    public int rotationY;

    public int originX;

    public int durationTicks;

    public int speedScale;

    public int originY;

    public int clipX;

    public int clipY;

    /**
     * Per-slot records of six signed shorts: three translation values, then three rotation values
     * that buildTransforms shifts left by 3.
     */
    public int[][] transformData;

    /**
     * Per-slot records of three signed shorts from opcode 56; slots never named by that opcode
     * stay null.
     */
    public int[][] extraData;

    public int tintColor;

    public int soundId;

    /**
     * Group bytes from opcode 28, where a stored 255 becomes -1.
     */
    public int[] groupIds;

    public int lodLevel;

    /**
     * Built on the first call of buildTransforms, getTransforms or computeTransforms and shared by
     * all three; it is not rebuilt when transformData changes.
     */
    Matrix[] transformCache;

    /** The rotation part of transformData as getBoneTransforms builds it, on first use. */
    Matrix3[] boneTransforms;

    public int alphaLevel;

    public int brightness;

    public int contrast;

    public int thickness;

    public int shadowLevel;

    public int zoomLevel;

    public int ambientLevel;

    public int sheenLevel;

    /**
     * True from the constructor until an opcode 53 record clears it; nothing in this class sets it
     * back.
     */
    public boolean visibleFlag;

    /**
     * Returns false for -1 whatever the fields hold; otherwise true when id equals baseId times
     * -960939835 or any entry of subIds, checked in order. With null subIds only baseId can match;
     * for example, subIds {7, 9} matches 9 on the second pass.
     */
    public boolean matchesId(int id) {
        if (id == -1)
            return false;
        if (-960939835 * baseId == id)
            return true;
        if (subIds != null) {
            for (int i = 0; i < subIds.length; i++) {
                if (subIds[i] == id)
                    return true;
            }
        }
        return false;
    }

    // Reads opcodes until the terminating 0.
    void decode(ByteBuffer2 buffer, byte flag) {
        // Any runtime failure inside the loop, such as a read past the buffer end, is rethrown
        // through ErrorWrapper.wrapException tagged with this method's label.
        try {
            while (true) {
                // Each record starts with one unsigned byte; 0 marks the end, so no real opcode
                // can be 0.
                int field = buffer.readUByte2((byte) -108);
                if (field == 0)
                    return;
                // A flag above 8 lets every branch of readField read its full payload.
                readField(buffer, field, (byte) 68);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, new StringBuilder().append("rj.o(").append(')').toString());
        }
    }

    /**
     * Reads the payload for one opcode and stores it. Each branch must read exactly the bytes its
     * opcode carries, or every later opcode is misread. Opcodes 27, 55 and 56 need owner and
     * owner.listener to be set before the first such opcode.
     */
    void readField(ByteBuffer2 buffer, int opcode, byte flag) {
        try {
            // Opcode 1 carries two big smart values, and their order matters: the first goes to
            // baseId, the second to colorRed.
            if (opcode == 1) {
                baseId = buffer.readBigSmartNullable(1262577587) * 896370189;
                colorRed = buffer.readBigSmartNullable(1262577587) * 1348126839;
            } else if (opcode == 2) {
                if (flag <= 8)
                    throw new IllegalStateException();
                rotationX = buffer.readBigSmartNullable(1262577587) * -1507076655;
            } else if (opcode == 3) {
                if (flag <= 8)
                    return;
                offsetX = buffer.readBigSmartNullable(1262577587) * 256310833;
            } else if (4 == opcode) {
                if (flag <= 8)
                    return;
                lightDir = buffer.readBigSmartNullable(1262577587) * 731033255;
            } else if (opcode == 5) {
                if (flag <= 8)
                    throw new IllegalStateException();
                speedScale = buffer.readBigSmartNullable(1262577587) * 999559553;
            } else if (opcode == 6) {
                if (flag <= 8)
                    throw new IllegalStateException();
                scaleX = buffer.readBigSmartNullable(1262577587) * -2043855151;
            } else if (opcode == 7) {
                if (flag <= 8)
                    return;
                soundId = buffer.readBigSmartNullable(1262577587) * -1397902901;
            } else if (opcode == 8)
                opacity = buffer.readBigSmartNullable(1262577587) * -38117021;
            else if (9 == opcode) {
                if (flag <= 8)
                    return;
                scaleY = buffer.readBigSmartNullable(1262577587) * -992383895;
            } else if (opcode == 26) {
                if (flag <= 8)
                    return;
                // Each byte is multiplied by 4 before the short cast; the largest byte, 255, gives
                // 1020, which fits in a short. For example, byte 200 gives 800.
                originX = ((short) (buffer.readUByte2((byte) 20) * 4)) * 762285617;
                originY = ((short) (buffer.readUByte2((byte) -6) * 4)) * 1911578891;
            } else if (27 == opcode) {
                // The array is made on the first opcode 27 only; later records fill further slots
                // of the same array.
                if (null == transformData)
                    transformData = new int[owner.listener.modelIds.length][];
                // The slot index must be below owner.listener.modelIds.length, or the store throws and
                // the error is wrapped.
                int index = buffer.readUByte2((byte) -34);
                // A record naming a slot again replaces that slot's six values. The values come in
                // the order buildTransforms expects: x, y, z offsets, then three rotation values.
                transformData[index] = new int[6];
                for (int idx = 0; idx < 6; idx++)
                    transformData[index][idx] = buffer.readSignedShort(2129636494);
            } else if (28 == opcode) {
                // A count byte is followed by that many group bytes; a count of 0 leaves an empty
                // array rather than null.
                int count = buffer.readUByte2((byte) -37);
                groupIds = new int[count];
                for (int idx = 0; idx < count; idx++) {
                    if (flag <= 8)
                        throw new IllegalStateException();
                    // 255 cannot be a real group here because it is turned into -1 below.
                    groupIds[idx] = buffer.readUByte2((byte) 45);
                    if (groupIds[idx] == 255) {
                        if (flag <= 8)
                            return;
                        groupIds[idx] = -1;
                    }
                }
            } else if (opcode == 29)
                lodLevel = buffer.readUByte2((byte) 54) * 871915071;
            else if (30 == opcode) {
                if (flag <= 8)
                    return;
                // Read as an unsigned smart, so the field width follows the buffer's encoding of
                // that value.
                shadowLevel = buffer.readUShortSmart((byte) -21) * -1062125687;
            } else if (opcode == 31)
                alphaLevel = buffer.readUByte2((byte) -69) * 1368754461;
            else if (opcode == 32)
                brightness = buffer.readUShortSmart((byte) -124) * -1948730559;
            else if (opcode == 33) {
                if (flag <= 8)
                    throw new IllegalStateException();
                spawnRate = buffer.readSignedShort(2125380498) * -28152823;
            } else if (34 == opcode) {
                if (flag <= 8)
                    throw new IllegalStateException();
                thickness = buffer.readUByte2((byte) -70) * 2054982167;
            } else if (35 == opcode)
                depthHint = buffer.readUShortSmart((byte) -69) * -1870362741;
            else if (36 == opcode)
                zoomLevel = buffer.readSignedShort(1987262229) * 1024405025;
            else if (opcode == 37)
                ambientLevel = buffer.readUByte2((byte) -69) * 146774193;
            else if (38 == opcode) {
                if (flag <= 8)
                    throw new IllegalStateException();
                durationTicks = buffer.readBigSmartNullable(1262577587) * -261688659;
            } else if (39 == opcode) {
                if (flag <= 8)
                    throw new IllegalStateException();
                fadeTime = buffer.readBigSmartNullable(1262577587) * 141682481;
            } else if (opcode == 40) {
                if (flag <= 8)
                    throw new IllegalStateException();
                colorGreen = buffer.readBigSmartNullable(1262577587) * 908406225;
            } else if (opcode == 41)
                sizeH = buffer.readBigSmartNullable(1262577587) * 300179781;
            else if (42 == opcode)
                animDelay = buffer.readBigSmartNullable(1262577587) * 754110027;
            else if (opcode == 43) {
                if (flag <= 8)
                    throw new IllegalStateException();
                // Opcodes 43 and 44 read a value and discard it, which keeps later records
                // aligned.
                buffer.readUShortSmart((byte) -94);
            } else if (44 == opcode)
                buffer.readUShortSmart((byte) -119);
            else if (opcode == 45) {
                if (flag <= 8)
                    throw new IllegalStateException();
                sheenLevel = buffer.readUShortSmart((byte) -27) * -1071703095;
            } else if (46 == opcode) {
                if (flag <= 8)
                    return;
                heightHint = buffer.readBigSmartNullable(1262577587) * 1469111459;
            } else if (opcode == 47) {
                if (flag <= 8)
                    return;
                contrast = buffer.readBigSmartNullable(1262577587) * 1294944913;
            } else if (48 == opcode)
                tintColor = buffer.readBigSmartNullable(1262577587) * -1816552857;
            else if (49 == opcode)
                rotationY = buffer.readBigSmartNullable(1262577587) * -862356393;
            else if (opcode == 50) {
                if (flag <= 8)
                    throw new IllegalStateException();
                speedPenalty = buffer.readBigSmartNullable(1262577587) * -1998561429;
            } else if (51 == opcode) {
                if (flag <= 8)
                    throw new IllegalStateException();
                widthHint = buffer.readBigSmartNullable(1262577587) * -540748147;
            } else if (52 == opcode) {
                if (flag <= 8)
                    throw new IllegalStateException();
                // Opcode 52 replaces both arrays with new ones of count length, then reads pairs:
                // a big smart id and a weight byte. For example, weights 3 and 5 add 8 to the
                // plain weight sum.
                int count = buffer.readUByte2((byte) -7);
                subIds = new int[count];
                subWeights = new int[count];
                for (int idx = 0; idx < count; idx++) {
                    if (flag <= 8)
                        throw new IllegalStateException();
                    subIds[idx] = buffer.readBigSmartNullable(1262577587);
                    int weight = buffer.readUByte2((byte) 78);
                    subWeights[idx] = weight;
                    totalWeight += weight * 1285235785;
                }
            } else if (opcode == 53) {
                if (flag <= 8)
                    throw new IllegalStateException();
                // Opcode 53 has no payload, so nothing is read.
                visibleFlag = false;
            } else if (54 == opcode) {
                if (flag <= 8)
                    throw new IllegalStateException();
                // Each byte is shifted left by 6, that is, multiplied by 64; byte 3 becomes 192.
                clipX = (buffer.readUByte2((byte) -74) << 6) * 12538299;
                clipY = (buffer.readUByte2((byte) 56) << 6) * -1972414375;
            } else if (55 == opcode) {
                // An index byte is followed by an unsigned smart; the index must be below the slot
                // count, or the store throws and the error is wrapped.
                if (null == itemCounts)
                    itemCounts = new int[owner.listener.modelIds.length];
                int index = buffer.readUByte2((byte) -33);
                itemCounts[index] = buffer.readUShortSmart((byte) -100);
            } else if (56 == opcode) {
                // Like opcode 27, this opcode allocates the slot array once, then stores three
                // signed shorts in the named slot.
                if (extraData == null) {
                    if (flag <= 8)
                        return;
                    extraData = new int[owner.listener.modelIds.length][];
                }
                int index = buffer.readUByte2((byte) 62);
                extraData[index] = new int[3];
                for (int idx = 0; idx < 3; idx++) {
                    if (flag <= 8)
                        return;
                    extraData[index][idx] = buffer.readSignedShort(2058991425);
                }
            }
        } catch (RuntimeException e) {
            // The wrapper receives the original exception with this method's label attached.
            throw ErrorWrapper.wrapException(e, new
                    StringBuilder().append("rj.a(").append(')').toString());
        }
    }

    /**
     * Gathers baseId, every sub id and twenty more id fields into a NodeTable and returns their
     * keys. The order follows NodeTable iteration, not field order.
     */
    public int[] getHashes() {
        // Each id goes into the table through IdCollector.add as the same product of field and
        // constant that the matchers use for baseId.
        NodeTable nodeList = new NodeTable(16);
        IdCollector.add(baseId * -960939835, nodeList, -1036362343);
        if (null != subIds) {
            int[] subIdArray = subIds;
            for (int idx = 0; idx < subIdArray.length; idx++) {
                int subId = subIdArray[idx];
                IdCollector.add(subId, nodeList, -698672908);
            }
        }
        IdCollector.add(durationTicks * 77938981, nodeList, -1034399274);
        IdCollector.add(fadeTime * 1529352657, nodeList, -393687887);
        IdCollector.add(397513031 * colorRed, nodeList, -407658251);
        IdCollector.add(110512945 * colorGreen, nodeList, -2118224060);
        IdCollector.add(sizeH * -1949365875, nodeList, -1394980654);
        IdCollector.add(-476640413 * animDelay, nodeList, -625779940);
        IdCollector.add(1820973617 * scaleX, nodeList, -136595143);
        IdCollector.add(-560796701 * soundId, nodeList, -913582318);
        IdCollector.add(opacity * -159766453, nodeList, -769574921);
        IdCollector.add(scaleY * -1983716391, nodeList, -35012341);
        IdCollector.add(rotationX * 1190699825, nodeList, -1192629512);
        IdCollector.add(offsetX * 1727109841, nodeList, -2049586866);
        IdCollector.add(lightDir * -1550051049, nodeList, -908696423);
        IdCollector.add(speedScale * 574500481, nodeList, -1770914912);
        IdCollector.add(heightHint * -2019903733, nodeList, -92494956);
        IdCollector.add(contrast * -1983007119, nodeList, -1349679420);
        IdCollector.add(tintColor * 1745412439, nodeList, -862532815);
        IdCollector.add(rotationY * 1343041383, nodeList, -552830333);
        IdCollector.add(-781593277 * speedPenalty, nodeList, -788049479);
        IdCollector.add(638966853 * widthHint, nodeList, -2084968925);
        // The array is sized from the table count after all adds, so it holds one entry per key in
        // the table. Each node key is multiplied by a long constant and cast to int.
        int[] ids = new int[nodeList.count((byte) -8)];
        int idx = 0;
        for (Node node : (Iterable<Node>)nodeList)
            ids[idx++] = (int)(-3545590250604181279L * node.key);
        return ids;
    }

    /**
     * Same test as matchesId: -1 never matches, then baseId, then each sub id in order.
     */
    public boolean hasId(int id) {
        if (id == -1)
            return false;
        if (-960939835 * baseId == id)
            return true;
        if (subIds != null) {
            for (int idx = 0; idx < subIds.length; idx++) {
                if (subIds[idx] == id)
                    return true;
            }
        }
        return false;
    }

    public Matrix[] buildTransforms(int marker) {
        try {
            // Once built, the cached array is returned as is, even if transformData has changed
            // since.
            if (null != transformCache)
                return transformCache;
            // Null means no opcode 27 record was read.
            if (transformData == null)
                return null;
            // The result has one entry per slot; slots with no record, or whose six values are all
            // zero, keep a null matrix.
            transformCache = new Matrix[transformData.length];
            for (int idx = 0; idx < transformData.length; idx++) {
                int tx = 0;
                int ty = 0;
                int tz = 0;
                int rx = 0;
                int ry = 0;
                int rz = 0;
                if (null != transformData[idx]) {
                    if (marker == -2001285853)
                        throw new IllegalStateException();
                    tx = transformData[idx][0];
                    ty = transformData[idx][1];
                    tz = transformData[idx][2];
                    // Rotation values are shifted left by 3 before conversion; a stored 64 reaches
                    // Trig.toRadians as 512.
                    rx = transformData[idx][3] << 3;
                    ry = transformData[idx][4] << 3;
                    rz = transformData[idx][5] << 3;
                }
                // An all-zero entry leaves its slot empty.
                if (0 == tx && ty == 0) {
                    if (marker == -2001285853)
                        throw new IllegalStateException();
                    if (tz == 0 && rx == 0) {
                        if (marker == -2001285853)
                            throw new IllegalStateException();
                        if (0 == ry && 0 == rz) {
                            if (marker == -2001285853)
                                throw new IllegalStateException();
                            continue;
                        }
                    }
                }
                // The rotations are applied z, then x, then y, with the translation last;
                // getTransforms and computeTransforms use the same order, so any of the three can
                // fill the shared cache with the same result.
                Matrix matrix = transformCache[idx] = new Matrix();
                if (0 != rz)
                    matrix.rotate(0.0F, 0.0F, 1.0F, Trig.toRadians(rz));
                if (rx != 0)
                    matrix.rotate(1.0F, 0.0F, 0.0F, Trig.toRadians(rx));
                if (ry != 0)
                    matrix.rotate(0.0F, 1.0F, 0.0F, Trig.toRadians(ry));
                matrix.translate(tx, ty, tz);
            }
            // The same array object is returned on every later call, so callers share it.
            return transformCache;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, new
                    StringBuilder().append("rj.p(").append(')').toString());
        }
    }

    /**
     * Collects the same fields as getHashes into a new table; runtime failures are wrapped with
     * this method's label.
     */
    public int[] getIdArray(byte flag) {
        try {
            NodeTable nodeList = new NodeTable(16);
            IdCollector.add(baseId * -960939835, nodeList, -2142058921);
            if (null != subIds) {
                if (flag >= 0)
                    throw new IllegalStateException();
                int[] subIdArray = subIds;
                for (int idx = 0; idx < subIdArray.length; idx++) {
                    int subId = subIdArray[idx];
                    IdCollector.add(subId, nodeList, -1970169369);
                }
            }
            IdCollector.add(durationTicks * 77938981, nodeList, -1491715379);
            IdCollector.add(fadeTime * 1529352657, nodeList, -565171542);
            IdCollector.add(397513031 * colorRed, nodeList, -99267636);
            IdCollector.add(110512945 * colorGreen, nodeList, -1611144999);
            IdCollector.add(sizeH * -1949365875, nodeList, -1830994857);
            IdCollector.add(-476640413 * animDelay, nodeList, -1773406420);
            IdCollector.add(1820973617 * scaleX, nodeList, -1762473143);
            IdCollector.add(-560796701 * soundId, nodeList, -403689596);
            IdCollector.add(opacity * -159766453, nodeList, -652982812);
            IdCollector.add(scaleY * -1983716391, nodeList, -1117968227);
            IdCollector.add(rotationX * 1190699825, nodeList, -622413772);
            IdCollector.add(offsetX * 1727109841, nodeList, -2120550922);
            IdCollector.add(lightDir * -1550051049, nodeList, -1325106645);
            IdCollector.add(speedScale * 574500481, nodeList, -1482024999);
            IdCollector.add(heightHint * -2019903733, nodeList, -312321263);
            IdCollector.add(contrast * -1983007119, nodeList, -603005919);
            IdCollector.add(tintColor * 1745412439, nodeList, -373386363);
            IdCollector.add(rotationY * 1343041383, nodeList, -1015563719);
            IdCollector.add(-781593277 * speedPenalty, nodeList, -2122921250);
            IdCollector.add(638966853 * widthHint, nodeList, -461884041);
            int[] ids = new int[nodeList.count((byte) -73)];
            int idx = 0;
            // Walks the table in its iteration order and fills ids from index 0 up, so the array
            // order follows the table, not the field order.
            Iterator iterator = nodeList.iterator();
            while (iterator.hasNext()) {
                if (flag >= 0)
                    throw new IllegalStateException();
                Node node = (Node)iterator.next();
                ids[idx++] = (int)(-3545590250604181279L * node.key);
            }
            return ids;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, new
                    StringBuilder().append("rj.s(").append(')').toString());
        }
    }

    /**
     * Sets each id field to its starting stored value and the level fields to 0. The slot arrays
     * stay null until their opcodes appear, and totalWeight starts at 0, so only opcode 52 weights
     * count toward a weighted pick.
     */
    ModelDefinition2() {
        try {
            baseId = -896370189;
            subIds = null;
            subWeights = null;
            totalWeight = 0;
            durationTicks = 261688659;
            fadeTime = -141682481;
            colorRed = -1348126839;
            colorGreen = -908406225;
            sizeH = -300179781;
            animDelay = -754110027;
            scaleX = 2043855151;
            soundId = 1397902901;
            opacity = 38117021;
            scaleY = 992383895;
            rotationX = 1507076655;
            offsetX = -256310833;
            lightDir = -731033255;
            speedScale = -999559553;
            heightHint = -1469111459;
            contrast = -1294944913;
            tintColor = 1816552857;
            rotationY = 862356393;
            speedPenalty = 1998561429;
            widthHint = 540748147;
            originX = 0;
            originY = 0;
            clipX = 0;
            clipY = 0;
            lodLevel = 0;
            shadowLevel = 0;
            alphaLevel = 0;
            brightness = 0;
            spawnRate = 0;
            thickness = 0;
            depthHint = 0;
            zoomLevel = 0;
            ambientLevel = -146774193;
            sheenLevel = 1071703095;
            visibleFlag = true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, new
                    StringBuilder().append("rj.<init>(").append(')').toString());
        }
    }

    // Returns the fixed id, or picks one of the sub ids by weight.
    public int pickRandom(int marker) {
        try {
            // A set baseId always wins, and the weights are then ignored.
            if (-1 != baseId * -960939835)
                return -960939835 * baseId;
            if (null != subIds) {
                // Math.random() is below 1 and the int cast truncates, so the roll runs from 0 to
                // the weight sum minus 1. Weights {3, 5} with roll 4: 4 >= 3 leaves 1 at slot 1,
                // and 1 < 5 returns subIds[1].
                int roll = (int)(Math.random() * (totalWeight * 1446120953));
                int slot = 0;
                // This needs a positive weight sum; if every weight is 0, the loop walks past the
                // end of subWeights and the exception is wrapped.
                for (; roll >= subWeights[slot]; slot++) {
                    if (marker == 1803199189)
                        throw new IllegalStateException();
                    roll -= subWeights[slot];
                }
                return subIds[slot];
            }
            // -1 when there is neither a base id nor any sub ids.
            return -1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, new
                    StringBuilder().append("rj.t(").append(')').toString());
        }
    }

    /**
     * Reads the same payload layout as readField for every opcode, with no flag checks; changing
     * one format means changing readField, readAttribute and readOption together.
     */
    void readAttribute(ByteBuffer2 buffer, int opcode) {
        if (opcode == 1) {
            baseId = buffer.readBigSmartNullable(1262577587) * 896370189;
            colorRed = buffer.readBigSmartNullable(1262577587) * 1348126839;
        } else if (opcode == 2)
            rotationX = buffer.readBigSmartNullable(1262577587) * -1507076655;
        else if (opcode == 3)
            offsetX = buffer.readBigSmartNullable(1262577587) * 256310833;
        else if (4 == opcode)
            lightDir = buffer.readBigSmartNullable(1262577587) * 731033255;
        else if (opcode == 5)
            speedScale = buffer.readBigSmartNullable(1262577587) * 999559553;
        else if (opcode == 6)
            scaleX = buffer.readBigSmartNullable(1262577587) * -2043855151;
        else if (opcode == 7)
            soundId = buffer.readBigSmartNullable(1262577587) * -1397902901;
        else if (opcode == 8)
            opacity = buffer.readBigSmartNullable(1262577587) * -38117021;
        else if (9 == opcode)
            scaleY = buffer.readBigSmartNullable(1262577587) * -992383895;
        else if (opcode == 26) {
            // Same as opcode 26 in readField: each byte times 4, then cast to short.
            originX = ((short) (buffer.readUByte2((byte) -75) * 4)) * 762285617;
            originY = ((short) (buffer.readUByte2((byte) -51) * 4)) * 1911578891;
        } else if (27 == opcode) {
            // Allocates on first use, sized by owner's slot count, as in readField.
            if (null == transformData)
                transformData = new int[owner.listener.modelIds.length][];
            int index = buffer.readUByte2((byte) -101);
            transformData[index] = new int[6];
            for (int idx = 0; idx < 6; idx++)
                transformData[index][idx] = buffer.readSignedShort(2020889622);
        } else if (28 == opcode) {
            // A count byte, then that many group bytes; 255 becomes -1.
            int count = buffer.readUByte2((byte) 16);
            groupIds = new int[count];
            for (int idx = 0; idx < count; idx++) {
                groupIds[idx] = buffer.readUByte2((byte) 11);
                if (groupIds[idx] == 255)
                    groupIds[idx] = -1;
            }
        } else if (opcode == 29)
            lodLevel = buffer.readUByte2((byte) -60) * 871915071;
        else if (30 == opcode)
            shadowLevel = buffer.readUShortSmart((byte) -39) * -1062125687;
        else if (opcode == 31)
            alphaLevel = buffer.readUByte2((byte) -92) * 1368754461;
        else if (opcode == 32)
            brightness = buffer.readUShortSmart((byte) -83) * -1948730559;
        else if (opcode == 33)
            spawnRate = buffer.readSignedShort(1914853908) * -28152823;
        else if (34 == opcode)
            thickness = buffer.readUByte2((byte) -61) * 2054982167;
        else if (35 == opcode)
            depthHint = buffer.readUShortSmart((byte) -63) * -1870362741;
        else if (36 == opcode)
            zoomLevel = buffer.readSignedShort(2126852949) * 1024405025;
        else if (opcode == 37)
            ambientLevel = buffer.readUByte2((byte) 61) * 146774193;
        else if (38 == opcode)
            durationTicks = buffer.readBigSmartNullable(1262577587) * -261688659;
        else if (39 == opcode)
            fadeTime = buffer.readBigSmartNullable(1262577587) * 141682481;
        else if (opcode == 40)
            colorGreen = buffer.readBigSmartNullable(1262577587) * 908406225;
        else if (opcode == 41)
            sizeH = buffer.readBigSmartNullable(1262577587) * 300179781;
        else if (42 == opcode)
            animDelay = buffer.readBigSmartNullable(1262577587) * 754110027;
        else if (opcode == 43)
            buffer.readUShortSmart((byte) 0);
        else if (44 == opcode)
            buffer.readUShortSmart((byte) -60);
        else if (opcode == 45)
            sheenLevel = buffer.readUShortSmart((byte) -115) * -1071703095;
        else if (46 == opcode)
            heightHint = buffer.readBigSmartNullable(1262577587) * 1469111459;
        else if (opcode == 47)
            contrast = buffer.readBigSmartNullable(1262577587) * 1294944913;
        else if (48 == opcode)
            tintColor = buffer.readBigSmartNullable(1262577587) * -1816552857;
        else if (49 == opcode)
            rotationY = buffer.readBigSmartNullable(1262577587) * -862356393;
        else if (opcode == 50)
            speedPenalty = buffer.readBigSmartNullable(1262577587) * -1998561429;
        else if (51 == opcode)
            widthHint = buffer.readBigSmartNullable(1262577587) * -540748147;
        else if (52 == opcode) {
            // Adds to totalWeight rather than resetting it; both arrays are replaced by new ones
            // of count length.
            int count = buffer.readUByte2((byte) 47);
            subIds = new int[count];
            subWeights = new int[count];
            for (int idx = 0; idx < count; idx++) {
                subIds[idx] = buffer.readBigSmartNullable(1262577587);
                int weight = buffer.readUByte2((byte) 33);
                subWeights[idx] = weight;
                totalWeight += weight * 1285235785;
            }
        } else if (opcode == 53)
            visibleFlag = false;
        else if (54 == opcode) {
            // Each byte is shifted left by 6 before scaling.
            clipX = (buffer.readUByte2((byte) -71) << 6) * 12538299;
            clipY = (buffer.readUByte2((byte) 78) << 6) * -1972414375;
        } else if (55 == opcode) {
            // The index must be below the owner's slot count, or the store throws.
            if (null == itemCounts)
                itemCounts = new int[owner.listener.modelIds.length];
            int index = buffer.readUByte2((byte) -77);
            itemCounts[index] = buffer.readUShortSmart((byte) -46);
        } else if (56 == opcode) {
            // Three signed shorts per named slot; the array is made on first use.
            if (extraData == null)
                extraData = new int[owner.listener.modelIds.length][];
            int index = buffer.readUByte2((byte) 37);
            extraData[index] = new int[3];
            for (int idx = 0; idx < 3; idx++)
                extraData[index][idx] = buffer.readSignedShort(2104226487);
        }
    }

    /**
     * Does the same work as buildTransforms into the same transformCache, without the marker
     * checks or error wrapping.
     */
    public Matrix[] getTransforms() {
        if (null != transformCache)
            return transformCache;
        if (transformData == null)
            return null;
        transformCache = new Matrix[transformData.length];
        for (int idx = 0; idx < transformData.length; idx++) {
            int tx = 0;
            int ty = 0;
            int tz = 0;
            int rx = 0;
            int ry = 0;
            int rz = 0;
            if (null != transformData[idx]) {
                tx = transformData[idx][0];
                ty = transformData[idx][1];
                tz = transformData[idx][2];
                rx = transformData[idx][3] << 3;
                ry = transformData[idx][4] << 3;
                rz = transformData[idx][5] << 3;
            }
            // A matrix is built only when at least one of the six decoded values is non-zero;
            // otherwise the slot stays null.
            if (0 != tx || ty != 0 || tz != 0 || rx != 0 || 0 != ry || 0 != rz) {
                Matrix matrix = transformCache[idx] = new Matrix();
                if (0 != rz)
                    matrix.rotate(0.0F, 0.0F, 1.0F, Trig.toRadians(rz));
                if (rx != 0)
                    matrix.rotate(1.0F, 0.0F, 0.0F, Trig.toRadians(rx));
                if (ry != 0)
                    matrix.rotate(0.0F, 1.0F, 0.0F, Trig.toRadians(ry));
                matrix.translate(tx, ty, tz);
            }
        }
        return transformCache;
    }

    /**
     * The rotation of each slot's parts, built from transformData on the first call and kept, as
     * the model builders turn the parts of slot i (bone mask 1 << i) with it. Angles are decoded
     * as in buildTransforms (the stored value shifted left by 3) and applied z, then x, then y; a
     * slot with no entry or no rotation stays null. Null when no opcode 27 was read.
     */
    public Matrix3[] getBoneTransforms(int guard) {
        // A cache separate from transformCache, so it is built once, on the first call,
        // independently of the Matrix getters.
        if (null != boneTransforms)
            return boneTransforms;
        if (transformData == null)
            return null;
        boneTransforms = new Matrix3[transformData.length];
        for (int idx = 0; idx < transformData.length; idx++) {
            // Slots that no opcode 27 record named have no bone rotation.
            if (null == transformData[idx])
                continue;
            // These are the same last three values of each record that the Matrix getters read,
            // with the same shift left by 3.
            int rx = transformData[idx][3] << 3;
            int ry = transformData[idx][4] << 3;
            int rz = transformData[idx][5] << 3;
            if (0 != rx || 0 != ry || 0 != rz) {
                Matrix3 rotation = boneTransforms[idx] = new Matrix3();
                // setRotation takes the y angle first, then x, then z.
                rotation.setRotation(Trig.toRadians(ry), Trig.toRadians(rx), Trig.toRadians(rz));
            }
        }
        return boneTransforms;
    }

    /** The id to use now: the fixed one, or one of the sub ids picked by weight. */
    public int getId(int guard) {
        // The guard argument is not passed on; the result is whatever selectRandomId returns.
        return this.selectRandomId();
    }

    /**
     * Same selection as pickRandom, without error wrapping: baseId if set, otherwise a weighted
     * sub id, otherwise -1.
     */
    public int selectRandomId() {
        if (-1 != baseId * -960939835)
            return -960939835 * baseId;
        if (null != subIds) {
            int roll = (int)(Math.random() * (totalWeight * 1446120953));
            int slot = 0;
            // Subtracts each weight until the roll falls inside one; with all weights 0 it runs
            // off the end of subWeights.
            for (; roll >= subWeights[slot]; slot++)
                roll -= subWeights[slot];
            return subIds[slot];
        }
        return -1;
    }

    /**
     * Same test as matchesId: -1 never matches, then baseId, then each sub id.
     */
    public boolean containsAny(int id) {
        if (id == -1)
            return false;
        if (-960939835 * baseId == id)
            return true;
        if (subIds != null) {
            for (int idx = 0; idx < subIds.length; idx++) {
                if (subIds[idx] == id)
                    return true;
            }
        }
        return false;
    }

    /**
     * Same test as matchesId.
     */
    public boolean includesId(int id) {
        if (id == -1)
            return false;
        if (-960939835 * baseId == id)
            return true;
        if (subIds != null) {
            for (int idx = 0; idx < subIds.length; idx++) {
                if (subIds[idx] == id)
                    return true;
            }
        }
        return false;
    }

    /**
     * Adds an empty Node under id unless id is -1 or the table already holds that key, so repeated
     * calls leave one node per id.
     */
    static final void ensureEntry(int id, NodeTable nodeList) {
        if (-1 == id)
            return;
        if (nodeList.get(id) != null)
            return;
        nodeList.put(new Node(), id);
    }

    /**
     * Same test as matchesId.
     */
    public boolean accepts(int id) {
        if (id == -1)
            return false;
        if (-960939835 * baseId == id)
            return true;
        if (subIds != null) {
            for (int idx = 0; idx < subIds.length; idx++) {
                if (subIds[idx] == id)
                    return true;
            }
        }
        return false;
    }

    /**
     * Another reader with readField's layout and no flag checks; each opcode's byte count must
     * match readField and readAttribute.
     */
    void readOption(ByteBuffer2 buffer, int opcode) {
        if (opcode == 1) {
            baseId = buffer.readBigSmartNullable(1262577587) * 896370189;
            colorRed = buffer.readBigSmartNullable(1262577587) * 1348126839;
        } else if (opcode == 2)
            rotationX = buffer.readBigSmartNullable(1262577587) * -1507076655;
        else if (opcode == 3)
            offsetX = buffer.readBigSmartNullable(1262577587) * 256310833;
        else if (4 == opcode)
            lightDir = buffer.readBigSmartNullable(1262577587) * 731033255;
        else if (opcode == 5)
            speedScale = buffer.readBigSmartNullable(1262577587) * 999559553;
        else if (opcode == 6)
            scaleX = buffer.readBigSmartNullable(1262577587) * -2043855151;
        else if (opcode == 7)
            soundId = buffer.readBigSmartNullable(1262577587) * -1397902901;
        else if (opcode == 8)
            opacity = buffer.readBigSmartNullable(1262577587) * -38117021;
        else if (9 == opcode)
            scaleY = buffer.readBigSmartNullable(1262577587) * -992383895;
        else if (opcode == 26) {
            // Each byte times 4, cast to short, as in readField.
            originX = ((short) (buffer.readUByte2((byte) -31) * 4)) * 762285617;
            originY = ((short) (buffer.readUByte2((byte) 19) * 4)) * 1911578891;
        } else if (27 == opcode) {
            // The first opcode 27 needs owner and owner.listener set to size this array.
            if (null == transformData)
                transformData = new int[owner.listener.modelIds.length][];
            int index = buffer.readUByte2((byte) -39);
            transformData[index] = new int[6];
            for (int idx = 0; idx < 6; idx++)
                transformData[index][idx] = buffer.readSignedShort(2052449922);
        } else if (28 == opcode) {
            // A count byte, then group bytes, with 255 stored as -1.
            int count = buffer.readUByte2((byte) 28);
            groupIds = new int[count];
            for (int idx = 0; idx < count; idx++) {
                groupIds[idx] = buffer.readUByte2((byte) 68);
                if (groupIds[idx] == 255)
                    groupIds[idx] = -1;
            }
        } else if (opcode == 29)
            lodLevel = buffer.readUByte2((byte) 48) * 871915071;
        else if (30 == opcode)
            shadowLevel = buffer.readUShortSmart((byte) -91) * -1062125687;
        else if (opcode == 31)
            alphaLevel = buffer.readUByte2((byte) 113) * 1368754461;
        else if (opcode == 32)
            brightness = buffer.readUShortSmart((byte) -27) * -1948730559;
        else if (opcode == 33)
            spawnRate = buffer.readSignedShort(1879839468) * -28152823;
        else if (34 == opcode)
            thickness = buffer.readUByte2((byte) -16) * 2054982167;
        else if (35 == opcode)
            depthHint = buffer.readUShortSmart((byte) -36) * -1870362741;
        else if (36 == opcode)
            zoomLevel = buffer.readSignedShort(1951913074) * 1024405025;
        else if (opcode == 37)
            ambientLevel = buffer.readUByte2((byte) -25) * 146774193;
        else if (38 == opcode)
            durationTicks = buffer.readBigSmartNullable(1262577587) * -261688659;
        else if (39 == opcode)
            fadeTime = buffer.readBigSmartNullable(1262577587) * 141682481;
        else if (opcode == 40)
            colorGreen = buffer.readBigSmartNullable(1262577587) * 908406225;
        else if (opcode == 41)
            sizeH = buffer.readBigSmartNullable(1262577587) * 300179781;
        else if (42 == opcode)
            animDelay = buffer.readBigSmartNullable(1262577587) * 754110027;
        else if (opcode == 43)
            buffer.readUShortSmart((byte) -37);
        else if (44 == opcode)
            buffer.readUShortSmart((byte) -86);
        else if (opcode == 45)
            sheenLevel = buffer.readUShortSmart((byte) -91) * -1071703095;
        else if (46 == opcode)
            heightHint = buffer.readBigSmartNullable(1262577587) * 1469111459;
        else if (opcode == 47)
            contrast = buffer.readBigSmartNullable(1262577587) * 1294944913;
        else if (48 == opcode)
            tintColor = buffer.readBigSmartNullable(1262577587) * -1816552857;
        else if (49 == opcode)
            rotationY = buffer.readBigSmartNullable(1262577587) * -862356393;
        else if (opcode == 50)
            speedPenalty = buffer.readBigSmartNullable(1262577587) * -1998561429;
        else if (51 == opcode)
            widthHint = buffer.readBigSmartNullable(1262577587) * -540748147;
        else if (52 == opcode) {
            // Pairs of big smart id and weight byte; each weight adds to totalWeight.
            int count = buffer.readUByte2((byte) 49);
            subIds = new int[count];
            subWeights = new int[count];
            for (int idx = 0; idx < count; idx++) {
                subIds[idx] = buffer.readBigSmartNullable(1262577587);
                int weight = buffer.readUByte2((byte) -49);
                subWeights[idx] = weight;
                totalWeight += weight * 1285235785;
            }
        } else if (opcode == 53)
            visibleFlag = false;
        else if (54 == opcode) {
            // Each byte is multiplied by 64 by the shift.
            clipX = (buffer.readUByte2((byte) 72) << 6) * 12538299;
            clipY = (buffer.readUByte2((byte) -25) << 6) * -1972414375;
        } else if (55 == opcode) {
            if (null == itemCounts)
                itemCounts = new int[owner.listener.modelIds.length];
            // The slot index comes from one unsigned byte.
            int index = buffer.readUByte2((byte) 12);
            itemCounts[index] = buffer.readUShortSmart((byte) -31);
        } else if (56 == opcode) {
            // The array is allocated without the flag check that readField makes before it.
            if (extraData == null)
                extraData = new int[owner.listener.modelIds.length][];
            int index = buffer.readUByte2((byte) 30);
            extraData[index] = new int[3];
            for (int idx = 0; idx < 3; idx++)
                extraData[index][idx] = buffer.readSignedShort(2126827767);
        }
    }

    /**
     * A third copy of the transform build that shares transformCache with buildTransforms and
     * getTransforms.
     */
    public Matrix[] computeTransforms() {
        if (null != transformCache)
            return transformCache;
        if (transformData == null)
            return null;
        transformCache = new Matrix[transformData.length];
        for (int idx = 0; idx < transformData.length; idx++) {
            int tx = 0;
            int ty = 0;
            int tz = 0;
            int rx = 0;
            int ry = 0;
            int rz = 0;
            if (null != transformData[idx]) {
                tx = transformData[idx][0];
                ty = transformData[idx][1];
                tz = transformData[idx][2];
                rx = transformData[idx][3] << 3;
                ry = transformData[idx][4] << 3;
                rz = transformData[idx][5] << 3;
            }
            // All six values zero leaves the slot null.
            if (0 != tx || ty != 0 || tz != 0 || rx != 0 || 0 != ry || 0 != rz) {
                Matrix matrix = transformCache[idx] = new Matrix();
                if (0 != rz)
                    matrix.rotate(0.0F, 0.0F, 1.0F, Trig.toRadians(rz));
                if (rx != 0)
                    matrix.rotate(1.0F, 0.0F, 0.0F, Trig.toRadians(rx));
                if (ry != 0)
                    matrix.rotate(0.0F, 1.0F, 0.0F, Trig.toRadians(ry));
                matrix.translate(tx, ty, tz);
            }
        }
        return transformCache;
    }

    /**
     * The same loop as decode, but runtime failures reach the caller without wrapping.
     */
    void readAll(ByteBuffer2 buffer) {
        while (true) {
            int field = buffer.readUByte2((byte) 100);
            if (field == 0)
                return;
            // Flag 96 is above 8, so readField reads every payload in full.
            readField(buffer, field, (byte) 96);
        }
    }

    /**
     * Same test as matchesId; the flag is not used, and runtime failures are wrapped.
     */
    public boolean matchesWithDefault(int id, byte flag) {
        try {
            if (id == -1)
                return false;
            if (-960939835 * baseId == id)
                return true;
            if (subIds != null) {
                for (int idx = 0; idx < subIds.length; idx++) {
                    if (subIds[idx] == id)
                        return true;
                }
            }
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, new
                    StringBuilder().append("rj.x(").append(')').toString());
        }
    }

    /**
     * Same as ensureEntry: skips -1 and ids already in the table, otherwise adds an empty Node.
     */
    static final void ensureSlot(int id, NodeTable nodeList) {
        if (-1 == id)
            return;
        if (nodeList.get(id) != null)
            return;
        nodeList.put(new Node(), id);
    }

    /**
     * Same as ensureEntry.
     */
    static final void ensureNode(int id, NodeTable nodeList) {
        if (-1 == id)
            return;
        if (nodeList.get(id) != null)
            return;
        nodeList.put(new Node(), id);
    }

    /**
     * Same weighted pick as selectRandomId; it needs a positive weight sum when baseId is unset
     * and subIds is present.
     */
    public int selectRandom() {
        if (-1 != baseId * -960939835)
            return -960939835 * baseId;
        if (null != subIds) {
            int roll = (int)(Math.random() * (totalWeight * 1446120953));
            int slot = 0;
            for (; roll >= subWeights[slot]; slot++)
                roll -= subWeights[slot];
            return subIds[slot];
        }
        return -1;
    }

    /**
     * Pops one int id from the script stack and passes it to WindowUpdater.update, along with what
     * Bits.resolve gives for it and a render table.
     */
    static final void dispatchCall(ScriptState frame, int marker) {
        try {
            // intStackSize is first shrunk through its constant, and the product gives the index
            // of the value popped.
            int id = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955];
            // id >> 16 picks the render table from the high 16 bits; id 196613 selects
            // renderTables[3].
            WindowUpdater.update(Bits.resolve(id, (byte) 11), LruCache2.renderTables[id >> 16], frame, -1399429065);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, new
                    StringBuilder().append("rj.ce(").append(')').toString());
        }
    }

    /**
     * Pops a string, lets ChannelSampler.readIntArray derive trigger ids from it, then stores the
     * parsed arguments, the ids and a listener flag on the widget.
     */
    static final void setStringCommand(Widget widget, WidgetList flags, ScriptState frame, int marker) {
        try {
            // Shrinks objectStackSize first, then reads the string at the resulting index.
            String text = (String)frame.objectStack[(frame.objectStackSize -= -1049632545) * -611591393];
            // readIntArray also receives the frame, so it may read further values from the script
            // stacks.
            int[] ids = ChannelSampler.readIntArray(text, frame, (byte) -17);
            if (null != ids) {
                if (marker == -1051063573)
                    return;
                // When trigger ids came back, the last character of the text is dropped before
                // parsing; "abcY" becomes "abc".
                text = text.substring(0, text.length() - 1);
            }
            // The three fields are set only after popArgs returns, so a failure leaves the
            // widget's earlier values in place.
            widget.scriptArgs = ScriptValues.popArgs(text, frame, -1162104649);
            widget.scriptTriggers = ids;
            widget.hasListener = true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, new
                    StringBuilder().append("rj.lu(").append(')').toString());
        }
    }

    /**
     * Projects a world point, raised by the sampled ground height less heightOffset, into
     * client.screenPos while the camera is turned by yaw, then restores the camera.
     */
    static final void applyCameraOffset(int plane, int x, int z, int yaw,
                                        int heightOffset, boolean absolute, boolean keepOffset,    byte flag) {
        try {
            // For non-absolute positions, a point outside the area from 512 up to (size - 2) * 512
            // on either axis is marked off screen as (-1, -1), with no projection.
            if (!absolute) {
                if (flag != 4)
                    return;
                float[] screen;
                // x below 512 is too close to the low edge.
                if (x < 512) {
                    screen = client.screenPos;
                    client.screenPos[1] = -1.0F;
                    screen[0] = -1.0F;
                    return;
                }
                if (flag != 4)
                    throw new IllegalStateException();
                if (z < 512) {
                    screen = client.screenPos;
                    client.screenPos[1] = -1.0F;
                    screen[0] = -1.0F;
                    return;
                }
                if (flag != 4)
                    throw new IllegalStateException();
                // With a world size of 104, the limit is 102 * 512 = 52224, so x = 52225 is off
                // screen.
                if (x > (client.world.getSizeX(-1920759431) - 2) * 512) {
                    screen = client.screenPos;
                    client.screenPos[1] = -1.0F;
                    screen[0] = -1.0F;
                    return;
                }
                if (flag != 4)
                    return;
                if (z > (client.world.getSizeZ(-938200509) - 2) * 512) {
                    screen = client.screenPos;
                    client.screenPos[1] = -1.0F;
                    screen[0] = -1.0F;
                    return;
                }
            }
            // The height comes from Mode.sampleCollision at (x, z) on the given plane, minus
            // heightOffset.
            int offset = Mode.sampleCollision(x, z, plane, 337951590) - heightOffset;
            // The toolkit's current camera matrix is copied into cameraTarget so that the yaw turn
            // below works on that copy.
            client.cameraTarget.copyFrom(CacheRegistry2.toolkit.getCameraMatrix());
            client.cameraTarget.turn(yaw, 0.0F, 0.0F);
            CacheRegistry2.toolkit.setCameraMatrix(client.cameraTarget);
            // absolute selects projectDirect instead of project; both write into client.screenPos.
            if (absolute)
                CacheRegistry2.toolkit.projectDirect(x, offset, z, client.screenPos);
            else
                CacheRegistry2.toolkit.project(x, offset, z, client.screenPos);
            // Turning back by -yaw and setting the matrix again returns the toolkit's camera to
            // its earlier orientation; without this, later draws would keep the yaw.
            client.cameraTarget.turn(-yaw, 0.0F, 0.0F);
            CacheRegistry2.toolkit.setCameraMatrix(client.cameraTarget);
            // Unless keepOffset is set, the viewport origin is subtracted, which leaves the result
            // relative to the viewport.
            if (!keepOffset) {
                client.screenPos[0] -= (float)(client.viewportX * -596929051);
                client.screenPos[1] -= (float)(client.viewY * -1347013781);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, new
                    StringBuilder().append("rj.jl(").append(')').toString());
        }
    }

    /**
     * Reads an id and a slot from the int stack, looks up values[slot] on the checked entry for
     * that id, and writes the result back into the int stack.
     */
    static final void lookupStackValue(ScriptState frame, int marker) {
        try {
            // The size is shrunk first, and the two values are read from adjacent indexes: the id
            // at the new top, the slot one above it.
            frame.intStackSize -= 1977707898;
            int id = frame.intStack[-117934955 * frame.intStackSize];
            int slot = frame.intStack[1 + frame.intStackSize * -117934955];
            // A failing lookup, or a slot outside the values array, throws, and the error is
            // wrapped with this method's label.
            frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = Loaders.definitions.getEntryChecked(id, (byte) -62).values[slot];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, new
                    StringBuilder().append("rj.aez(").append(')').toString());
        }
    }

}
