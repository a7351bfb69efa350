/*
 * Joins DrawableBase and DrawableHandle, restates reset and clearState, and adds four MusicPlayer2
 * getters plus speed, volume, pan and mode setters.
 */
package unnamed;

public interface DrawableSet extends DrawableBase, DrawableHandle {
    @Override
    void reset();

    MusicPlayer2 getPrimary();

    @Override
    void clearState();

    void setSpeed(int speed);

    MusicPlayer2 getSecondary();

    MusicPlayer2 getTertiary();

    MusicPlayer2 getQuaternary();

    void setVolume(int volume);

    void setPan(int pan);

    void setMode(int mode);
}
