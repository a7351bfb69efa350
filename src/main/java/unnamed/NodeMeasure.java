package unnamed;

/**
 * The width of a menu row (ArchiveDecoder.setLayout sizes the menu to the widest): its text with
 * the image tags of its models, as ColorChannelSource.drawMenuEntry draws it, measured in layout.
 */
public class NodeMeasure {

	static int measureWidth(RankedEntry entry, TextLayout layout, int guard) {
		String text = FileOpener.formatName(entry, 573470285);
		int[] imageIds = IndexTable.resolveModelIds(entry, 1069697637);
		if (imageIds != null) {
			text = text + AbstractRenderer.appendImageTags(imageIds, -1416831490);
		}
		return layout.measureWidth(text, (byte) 122);
	}
}
