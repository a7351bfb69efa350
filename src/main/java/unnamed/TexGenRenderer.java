package unnamed;

import prinevio.OpenGL;

public class TexGenRenderer extends Layer {
  TextureUnit timer;

  static final char NONE_MODE = '\u0000';

  static final char TEXGEN_MODE = '\u0001';

  TexGenSettings settings;

  static final float[] texGenScratch = new float[4];

  @Override
  void setTexture(Texture texture, int mode) {
    toolkit.bindTexture(texture);
    toolkit.setTextureMode(mode);
  }

  @Override
  boolean isSupported() {
    return true;
  }

  @Override
  void resetTexGenS() {
    timer.callList((char) 1);
    toolkit.setActiveTextureUnit(1);
    toolkit.bindTexture(null);
    toolkit.setActiveTextureUnit(0);
  }

  @Override
  void updateState(boolean flag) {
  }

  @Override
  void resetTexGenT() {
    timer.callList((char) 1);
    toolkit.setActiveTextureUnit(1);
    toolkit.bindTexture(null);
    toolkit.setActiveTextureUnit(0);
  }

  @Override
  boolean isAvailable() {
    return true;
  }

  @Override
  void updateMode(boolean flag) {
  }

  @Override
  void enableTexGen(boolean flag) {
    timer.callList('\0');
    if (settings.useVolumeTexture) {
      toolkit.setActiveTextureUnit(1);
      toolkit.bindTexture(settings.volumeTexture);
      toolkit.setActiveTextureUnit(0);
    }
  }

  @Override
  boolean isReady() {
    return true;
  }

  @Override
  boolean isActive() {
    return true;
  }

  @Override
  void resetTexGenH() {
    timer.callList((char) 1);
    toolkit.setActiveTextureUnit(1);
    toolkit.bindTexture(null);
    toolkit.setActiveTextureUnit(0);
  }

  @Override
  void activate(boolean flag) {
    timer.callList('\0');
    if (settings.useVolumeTexture) {
      toolkit.setActiveTextureUnit(1);
      toolkit.bindTexture(settings.volumeTexture);
      toolkit.setActiveTextureUnit(0);
    }
  }

  @Override
  void resetTexGenR() {
    timer.callList((char) 1);
    toolkit.setActiveTextureUnit(1);
    toolkit.bindTexture(null);
    toolkit.setActiveTextureUnit(0);
  }

  @Override
  void applyTexGenState(int i, int extra) {
    float scrollSpeed = -0.0005F * (float) ((i & 3) + 1);
    float frameSpeed = 0.0005F * (float) ((i >> 3 & 3) + 1);
    float scale = (i & 64) == 0 ? 4.8828125E-4F : 9.765625E-4F;
    int alongX = (i & 128) != 0 ? 1 : 0;
    toolkit.setActiveTextureUnit(1);
    if (alongX != 0) {
      texGenScratch[0] = scale;
      texGenScratch[1] = 0.0F;
      texGenScratch[2] = 0.0F;
      texGenScratch[3] = 0.0F;
    } else {
      texGenScratch[0] = 0.0F;
      texGenScratch[1] = 0.0F;
      texGenScratch[2] = scale;
      texGenScratch[3] = 0.0F;
    }
    OpenGL.glTexGenfv(8192, 9474, texGenScratch, 0);
    texGenScratch[0] = 0.0F;
    texGenScratch[1] = scale;
    texGenScratch[2] = 0.0F;
    texGenScratch[3] = toolkit.animationTime * scrollSpeed % 1.0F;
    OpenGL.glTexGenfv(8193, 9474, texGenScratch, 0);
    if (!settings.useVolumeTexture) {
      // without a volume texture, step through 16 animation frames
      int frame = (int) (frameSpeed * toolkit.animationTime * 16.0F);
      toolkit.bindTexture(settings.animationFrames[frame % 16]);
    } else {
      texGenScratch[0] = 0.0F;
      texGenScratch[1] = 0.0F;
      texGenScratch[2] = 0.0F;
      texGenScratch[3] = toolkit.animationTime * frameSpeed % 1.0F;
      OpenGL.glTexGenfv(8194, 9473, texGenScratch, 0);
    }
    toolkit.setActiveTextureUnit(0);
  }

  TexGenRenderer(GameEngine engine, TexGenSettings config) {
    super(engine);
    settings = config;
    timer = new TextureUnit(engine, 2);
    // list 0 enables texture coordinate generation on unit 1, list 1 disables it
    timer.beginList(0);
    toolkit.setActiveTextureUnit(1);
    if (settings.useVolumeTexture) {
      OpenGL.glTexGeni(8194, 9472, 9217);
      OpenGL.glEnable(3170);
    }
    OpenGL.glTexGeni(8192, 9472, 9216);
    OpenGL.glTexGeni(8193, 9472, 9216);
    OpenGL.glEnable(3168);
    OpenGL.glEnable(3169);
    toolkit.setActiveTextureUnit(0);
    timer.endList();
    timer.beginList(1);
    toolkit.setActiveTextureUnit(1);
    if (settings.useVolumeTexture) OpenGL.glDisable(3170);
    OpenGL.glDisable(3168);
    OpenGL.glDisable(3169);
    toolkit.setActiveTextureUnit(0);
    timer.endList();
  }

  @Override
  void applyTexture(Texture texture, int mode) {
    toolkit.bindTexture(texture);
    toolkit.setTextureMode(mode);
  }

  @Override
  void bind(boolean flag) {
    timer.callList('\0');
    if (settings.useVolumeTexture) {
      toolkit.setActiveTextureUnit(1);
      toolkit.bindTexture(settings.volumeTexture);
      toolkit.setActiveTextureUnit(0);
    }
  }

  @Override
  void updateTexGen(int i, int extra) {
    float scrollSpeed = -0.0005F * (float) ((i & 3) + 1);
    float frameSpeed = 0.0005F * (float) ((i >> 3 & 3) + 1);
    float scale = (i & 64) == 0 ? 4.8828125E-4F : 9.765625E-4F;
    int alongX = (i & 128) != 0 ? 1 : 0;
    toolkit.setActiveTextureUnit(1);
    if (alongX != 0) {
      texGenScratch[0] = scale;
      texGenScratch[1] = 0.0F;
      texGenScratch[2] = 0.0F;
      texGenScratch[3] = 0.0F;
    } else {
      texGenScratch[0] = 0.0F;
      texGenScratch[1] = 0.0F;
      texGenScratch[2] = scale;
      texGenScratch[3] = 0.0F;
    }
    OpenGL.glTexGenfv(8192, 9474, texGenScratch, 0);
    texGenScratch[0] = 0.0F;
    texGenScratch[1] = scale;
    texGenScratch[2] = 0.0F;
    texGenScratch[3] = toolkit.animationTime * scrollSpeed % 1.0F;
    OpenGL.glTexGenfv(8193, 9474, texGenScratch, 0);
    if (!settings.useVolumeTexture) {
      int frame = (int) (frameSpeed * toolkit.animationTime * 16.0F);
      toolkit.bindTexture(settings.animationFrames[frame % 16]);
    } else {
      texGenScratch[0] = 0.0F;
      texGenScratch[1] = 0.0F;
      texGenScratch[2] = 0.0F;
      texGenScratch[3] = toolkit.animationTime * frameSpeed % 1.0F;
      OpenGL.glTexGenfv(8194, 9473, texGenScratch, 0);
    }
    toolkit.setActiveTextureUnit(0);
  }

  @Override
  void begin(boolean flag) {
    timer.callList('\0');
    if (settings.useVolumeTexture) {
      toolkit.setActiveTextureUnit(1);
      toolkit.bindTexture(settings.volumeTexture);
      toolkit.setActiveTextureUnit(0);
    }
  }

  @Override
  void resetTexGenQ() {
    timer.callList((char) 1);
    toolkit.setActiveTextureUnit(1);
    toolkit.bindTexture(null);
    toolkit.setActiveTextureUnit(0);
  }

  @Override
  void updateFlags(boolean flag) {
  }

  @Override
  void updateOptions(boolean flag) {
  }
}
