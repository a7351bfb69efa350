/*
 * Presents one CachedTexture as a framebuffer surface, with the texture and an attachment value
 * fixed at construction. Width queries return the texture's width, while height, depth, sample
 * count and layer queries all return its height. release and detach do nothing, so the texture
 * stays with its CachedTexture.
 */
package unnamed;

import prinevio.OpenGL;

public class FramebufferAttachment implements FramebufferSurface {
    final CachedTexture owner;
    final int attachment;
    @Override
    public void release() {
    }
    FramebufferAttachment(CachedTexture texture, int attachment) {
	this.attachment = attachment;
	owner = texture;
    }
    @Override
    public int getWidth() {
	return owner.width;
    }
    @Override
    public void attachColor(int i) {
        // The caller's i is the attachment point and the stored attachment goes in the level
        // argument; attachDepth makes the same call.
        OpenGL.glFramebufferTexture2DEXT(36160, i, owner.textureTarget,
                owner.textureName, attachment);
    }
    @Override
    public int getHeight() {
	return owner.height;
    }
    @Override
    public int getMaxWidth() {
	return owner.width;
    }
    @Override
    public int getMinWidth() {
	return owner.width;
    }
    @Override
    public int getDepth() {
	return owner.height;
    }
    @Override
    public int getSampleCount() {
	return owner.height;
    }
    @Override
    public int getLayers() {
	return owner.height;
    }
    @Override
    public void detach() {
    }
    @Override
    public void attachDepth(int i) {
        OpenGL.glFramebufferTexture2DEXT(36160, i, owner.textureTarget,
                owner.textureName, attachment);
    }
}
