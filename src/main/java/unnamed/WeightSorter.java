package unnamed;

/**
 * Sorts a model's bone weights between low and high inclusive, heaviest first, moving the bone
 * indices with them, so that the blends of AnimationFrame keep the three heaviest at 0 to 2.
 */
public class WeightSorter {

	static void sort(float[] weights, int[] indices, int low, int high, int guard) {
		if (low >= high) return;
		float pivot = weights[(low + high) >>> 1];
		int i = low;
		int j = high;
		while (i <= j) {
			while (weights[i] > pivot) i++;
			while (weights[j] < pivot) j--;
			if (i <= j) {
				float weight = weights[i];
				weights[i] = weights[j];
				weights[j] = weight;
				int index = indices[i];
				indices[i] = indices[j];
				indices[j] = index;
				i++;
				j--;
			}
		}
		sort(weights, indices, low, j, guard);
		sort(weights, indices, i, high, guard);
	}
}
