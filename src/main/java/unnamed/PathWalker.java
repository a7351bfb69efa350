/*
 * Actor placed on a tile grid with a one-bit direction, which works out the tile it faces and
 * collects the scene nodes there for its callers. collectAll, collectObjects and collectNearby
 * share one scheme: when dirty is set they turn the transform's translation into tile coordinates
 * by an arithmetic right shift, classify the tile against the session base into one of nine cells,
 * and step one tile in the walker's direction unless that cell's BLOCK_MASKS entry holds the
 * direction bit. The resulting tile goes to buildPath, whose count is cached in pathLength beside
 * the path array, and dirty is cleared so later calls only copy the cached entries. The
 * reachability checks pass the current tile to session.checker, and the blocked checks read
 * session.blocked at the tile's offset from the base.
 */
package unnamed;

public abstract class PathWalker extends Actor {
    // Direction bits that keep the walker in place, indexed by its position relative to the base tile
    static final int[] BLOCK_MASKS = new int[] {19, 55, 38, 155, 255, 110, 137, 205, 76};
    /**
     * The eight direction values are single bits from 1 to 128, so they can be tested against
     * BLOCK_MASKS with &; their sum, 255, is the mask at the base cell.
     */
    public static final int DIR_NORTH_WEST = 16;
    public static final int DIR_SOUTH = 2;
    public static final int DIR_NORTH = 8;
    public static final int DIR_WEST = 1;
    public static final int DIR_SOUTH_EAST = 64;
    public static final int DIR_NORTH_EAST = 32;
    public static final int DIR_SOUTH_WEST = 128;
    public short direction;
    /**
     * Cache of the nodes found by the last buildPath; it has four slots, and pathLength, stored
     * scaled, says how many are valid.
     */
    PositionedSprite[] path;
    public static final int DIR_EAST = 4;
    int pathLength;
    /** The id of the object definition placed as this wall, which scripts match tiles by. */
    public int id;

    @Override
    int collectAll(PositionedSprite[] buffer) {
        // Recomputation happens only when dirty is set; otherwise the cached path is copied as is,
        // so anything that moves the walker or changes its direction has to set dirty for the
        // result to follow.
        if (this.dirty) {
            Point2 loc = this.getTransform().translation;
            // World position truncated to int, then shifted right by the session's scaled shift;
            // e.g. with a scaled shift of 7, x = 1000.0 gives tile 7, and a negative x stays
            // negative because the shift is arithmetic.
            int tx = (int)loc.x >> this.session.shift * 955143583;
            int ty = (int)loc.y >> this.session.shift * 955143583;
            int idx = 0;
            // tx below the base leaves idx 0; the y tests then add 3 when ty equals the base and 6
            // when it is below, nothing when above.
            if (tx == this.session.baseX * 201389769) {
                idx = 1;
            } else if (this.session.baseX * 201389769 < tx) {
                idx = 2;
            }
            if (-611963407 * this.session.baseY == ty) {
                idx += 3;
            } else if (this.session.baseY * -611963407 > ty) {
                idx += 6;
            }
            // Example: a tile equal to the base on both axes gives idx 1 + 3 = 4 and mask 255,
            // which holds every direction bit, so the walker never steps from there.
            int mask = BLOCK_MASKS[idx];
            // A zero AND means the cell does not hold this direction, so the walker moves one tile
            // that way; decrements need the coordinate above 0, while increments use <= against
            // the scaled maxX or maxY, so the result can reach one past that bound.
            if (0 == (mask & this.direction)) {
                if (1 == this.direction && tx > 0) {
                    --tx;
                } else if (this.direction == 4 && tx <= this.session.maxX * 353382541) {
                    ++tx;
                } else if (8 == this.direction && ty > 0) {
                    --ty;
                } else if (2 == this.direction && ty <= this.session.maxY * -141597745) {
                    ++ty;
                } else if (this.direction == 16 && tx > 0 && ty <= this.session.maxY * -141597745) {
                    --tx;
                    ++ty;
                } else if (this.direction == 32 && tx <= this.session.maxX * 353382541 && ty <= this.session.maxY * -141597745) {
                    ++tx;
                    ++ty;
                } else if (this.direction == 128 && tx > 0 && ty > 0) {
                    --tx;
                    --ty;
                } else if (this.direction == 64 && tx <= this.session.maxX * 353382541 && ty > 0) {
                    ++tx;
                    --ty;
                } else {
                    // Reached when the direction is not one of the eight single bits or the step
                    // would leave the grid, e.g. direction 1 at tx 0; the RuntimeException has an
                    // empty message and no state has been changed, so dirty stays set.
                    throw new RuntimeException("");
                }
            }
            // The count from buildPath is stored through one constant and read back through
            // another in the loop below; clearing dirty only after buildPath returns means a throw
            // there leaves the path to be rebuilt next call.
            this.pathLength = this.buildPath(tx, ty, this.path, 2133845770) * 1879982975;
            this.dirty = false;
        }
        // Copies the first pathLength cached entries into the caller's buffer, which must be at
        // least that long; the return value is the same count.
        for (int i = 0; i < this.pathLength * 826637439; ++i) {
            buffer[i] = this.path[i];
        }
        return this.pathLength * 826637439;
    }

    @Override
    int collectObjects(PositionedSprite[] buffer, int n) {
        try {
            if (this.dirty) {
                if (n <= 2001244861) {
                    throw new IllegalStateException();
                }
                Point2 loc = this.getTransform().translation;
                int tx = (int)loc.x >> this.session.shift * 955143583;
                int ty = (int)loc.y >> this.session.shift * 955143583;
                int idx = 0;
                if (tx == this.session.baseX * 201389769) {
                    if (n <= 2001244861) {
                        throw new IllegalStateException();
                    }
                    idx = 1;
                } else if (this.session.baseX * 201389769 < tx) {
                    if (n <= 2001244861) {
                        throw new IllegalStateException();
                    }
                    idx = 2;
                }
                if (-611963407 * this.session.baseY == ty) {
                    if (n <= 2001244861) {
                        throw new IllegalStateException();
                    }
                    idx += 3;
                } else if (this.session.baseY * -611963407 > ty) {
                    if (n <= 2001244861) {
                        throw new IllegalStateException();
                    }
                    idx += 6;
                }
                int mask = BLOCK_MASKS[idx];
                step: {
                    // A direction bit found in the mask leaves tx and ty unchanged and goes
                    // straight to buildPath.
                    if (0 != (mask & this.direction)) {
                        if (n <= 2001244861) {
                            throw new IllegalStateException();
                        }
                    } else {
                        if (1 == this.direction) {
                            if (n <= 2001244861) {
                                throw new IllegalStateException();
                            }
                            if (tx > 0) {
                                if (n <= 2001244861) {
                                    throw new IllegalStateException();
                                }
                                --tx;
                                break step;
                            }
                        }
                        if (this.direction == 4) {
                            if (n <= 2001244861) {
                                throw new IllegalStateException();
                            }
                            if (tx <= this.session.maxX * 353382541) {
                                if (n <= 2001244861) {
                                    throw new IllegalStateException();
                                }
                                ++tx;
                                break step;
                            }
                        }
                        if (8 == this.direction) {
                            if (n <= 2001244861) {
                                throw new IllegalStateException();
                            }
                            if (ty > 0) {
                                if (n <= 2001244861) {
                                    throw new IllegalStateException();
                                }
                                --ty;
                                break step;
                            }
                        }
                        // The inverted test carries direction 2: when direction is 2 and ty is
                        // within the scaled maxY, the whole chain is skipped and control falls to
                        // the ++ty below.
                        if (2 != this.direction || ty > this.session.maxY * -141597745) {
                            if (this.direction == 16) {
                                if (n <= 2001244861) {
                                    throw new IllegalStateException();
                                }
                                if (tx > 0) {
                                    if (n <= 2001244861) {
                                        throw new IllegalStateException();
                                    }
                                    if (ty <= this.session.maxY * -141597745) {
                                        if (n <= 2001244861) {
                                            throw new IllegalStateException();
                                        }
                                        --tx;
                                        ++ty;
                                        break step;
                                    }
                                }
                            }
                            if (this.direction == 32 && tx <= this.session.maxX * 353382541) {
                                if (n <= 2001244861) {
                                    throw new IllegalStateException();
                                }
                                if (ty <= this.session.maxY * -141597745) {
                                    ++tx;
                                    ++ty;
                                    break step;
                                }
                            }
                            if (this.direction == 128) {
                                if (n <= 2001244861) {
                                    throw new IllegalStateException();
                                }
                                if (tx > 0) {
                                    if (n <= 2001244861) {
                                        throw new IllegalStateException();
                                    }
                                    if (ty > 0) {
                                        --tx;
                                        --ty;
                                        break step;
                                    }
                                }
                            }
                            if (this.direction == 64) {
                                if (n <= 2001244861) {
                                    throw new IllegalStateException();
                                }
                                if (tx <= this.session.maxX * 353382541) {
                                    if (n <= 2001244861) {
                                        throw new IllegalStateException();
                                    }
                                    if (ty > 0) {
                                        if (n <= 2001244861) {
                                            throw new IllegalStateException();
                                        }
                                        ++tx;
                                        --ty;
                                        break step;
                                    }
                                }
                            }
                            // Same case as the throw in collectAll: no listed direction could step
                            // from this tile.
                            throw new RuntimeException("");
                        }
                        ++ty;
                    }
                }
                // As in collectAll, dirty is cleared only once buildPath has returned.
                this.pathLength = this.buildPath(tx, ty, this.path, 2146312380) * 1879982975;
                this.dirty = false;
            }
            for (int i = 0; i < this.pathLength * 826637439; ++i) {
                if (n <= 2001244861) {
                    throw new IllegalStateException();
                }
                buffer[i] = this.path[i];
            }
            return this.pathLength * 826637439;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "amt.gd(" + ')');
        }
    }

    @Override
    boolean isReachable(Actor2 actor, byte by) {
        try {
            Point2 loc = this.getTransform().translation;
            // The answer depends only on the walker's own type byte and current tile, which
            // session.checker receives along with the walker.
            return this.session.checker.check(this, this.type, (int)loc.x >> this.session.shift * 955143583, (int)loc.y >> this.session.shift * 955143583);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "amt.go(" + ')');
        }
    }

    /**
     * Same check as isReachable.
     */
    @Override
    boolean canReach(Actor2 actor) {
        Point2 loc = this.getTransform().translation;
        return this.session.checker.check(this, this.type, (int)loc.x >> this.session.shift * 955143583, (int)loc.y >> this.session.shift * 955143583);
    }

    @Override
    int collectNearby(PositionedSprite[] buffer) {
        // Same steps and bounds as collectAll, without any exception wrapping.
        if (this.dirty) {
            Point2 loc = this.getTransform().translation;
            int tx = (int)loc.x >> this.session.shift * 955143583;
            int ty = (int)loc.y >> this.session.shift * 955143583;
            int idx = 0;
            if (tx == this.session.baseX * 201389769) {
                idx = 1;
            } else if (this.session.baseX * 201389769 < tx) {
                idx = 2;
            }
            if (-611963407 * this.session.baseY == ty) {
                idx += 3;
            } else if (this.session.baseY * -611963407 > ty) {
                idx += 6;
            }
            int mask = BLOCK_MASKS[idx];
            if (0 == (mask & this.direction)) {
                if (1 == this.direction && tx > 0) {
                    --tx;
                } else if (this.direction == 4 && tx <= this.session.maxX * 353382541) {
                    ++tx;
                } else if (8 == this.direction && ty > 0) {
                    --ty;
                } else if (2 == this.direction && ty <= this.session.maxY * -141597745) {
                    ++ty;
                } else if (this.direction == 16 && tx > 0 && ty <= this.session.maxY * -141597745) {
                    --tx;
                    ++ty;
                } else if (this.direction == 32 && tx <= this.session.maxX * 353382541 && ty <= this.session.maxY * -141597745) {
                    ++tx;
                    ++ty;
                } else if (this.direction == 128 && tx > 0 && ty > 0) {
                    --tx;
                    --ty;
                } else if (this.direction == 64 && tx <= this.session.maxX * 353382541 && ty > 0) {
                    ++tx;
                    --ty;
                } else {
                    throw new RuntimeException("");
                }
            }
            this.pathLength = this.buildPath(tx, ty, this.path, 2134867680) * 1879982975;
            this.dirty = false;
        }
        for (int i = 0; i < this.pathLength * 826637439; ++i) {
            buffer[i] = this.path[i];
        }
        return this.pathLength * 826637439;
    }

    @Override
    boolean isBlockedAt(int dummy) {
        try {
            Point2 loc = this.getTransform().translation;
            // Each axis indexes session.blocked by tile minus the scaled base plus the scaled
            // offset, so a tile equal to the base lands at index offset; a tile further below the
            // base than the offset gives a negative index and ArrayIndexOutOfBoundsException.
            return this.session.blocked[this.session.offset * 1749689597 + ((int)loc.x >> this.session.shift * 955143583) - this.session.baseX * 201389769][this.session.offset * 1749689597 + ((int)loc.y >> this.session.shift * 955143583) - -611963407 * this.session.baseY];
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "amt.gc(" + ')');
        }
    }

    @Override
    boolean canPass(Actor2 actor) {
        // Same query as isReachable, and canStep below is the same again.
        Point2 loc = this.getTransform().translation;
        return this.session.checker.check(this, this.type, (int)loc.x >> this.session.shift * 955143583, (int)loc.y >> this.session.shift * 955143583);
    }

    @Override
    boolean canStep(Actor2 actor) {
        Point2 loc = this.getTransform().translation;
        return this.session.checker.check(this, this.type, (int)loc.x >> this.session.shift * 955143583, (int)loc.y >> this.session.shift * 955143583);
    }

    /**
     * sizeX is stored as plane and sizeY as type, both narrowed to a byte, and direction narrowed
     * to a short, so values outside those ranges keep only their low bits.
     */
    PathWalker(Context context, int x, int y, int z, int sizeX, int sizeY, int direction) {
        super(context);
        try {
            this.pathLength = 0;
            // Four slots bound how many nodes a path can cache; a buildPath count above four would
            // make the copy loops read past the array.
            this.path = new PositionedSprite[4];
            this.plane = (byte)sizeX;
            this.type = (byte)sizeY;
            this.direction = (short)direction;
            // The position is given in world units; tile coordinates come from it later through
            // the session's shift.
            this.initPosition(new Point2(x, y, z));
            // path starts empty with pathLength 0, so a collect call made while dirty is clear
            // copies nothing and returns 0.
            for (int i = 0; i < 4; ++i) {
                this.path[i] = null;
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "amt.<init>(" + ')');
        }
    }

    @Override
    boolean isBlocked() {
        Point2 loc = this.getTransform().translation;
        // Same lookup as isBlockedAt; it returns the blocked flag itself.
        return this.session.blocked[this.session.offset * 1749689597 + ((int)loc.x >> this.session.shift * 955143583) - this.session.baseX * 201389769][this.session.offset * 1749689597 + ((int)loc.y >> this.session.shift * 955143583) - -611963407 * this.session.baseY];
    }

    @Override
    boolean isFree() {
        Point2 loc = this.getTransform().translation;
        // Also returns the blocked flag itself, so true here means the session marks the tile
        // blocked.
        return this.session.blocked[this.session.offset * 1749689597 + ((int)loc.x >> this.session.shift * 955143583) - this.session.baseX * 201389769][this.session.offset * 1749689597 + ((int)loc.y >> this.session.shift * 955143583) - -611963407 * this.session.baseY];
    }

    // The scene nodes on the tile the walker's direction leads to, into path, and their count: the
    // scene level (Context) keeps no nodes by tile in this part of the program.
    int buildPath(int tileX, int tileY, PositionedSprite[] path, int guard) {
        throw new UnsupportedOperationException("the scene's nodes by tile are not in this part of the program");
    }
}
