package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the shader program base of the drawing back end (OpenGL and Direct3D), which is
 * not built: the program's techniques and the index of the current one, its samplers and the
 * texture unit and texture each is set to. Each back end's program (SelectionTracker for
 * Direct3D) makes techniques and parameters and makes a technique current; the stand-in keeps
 * the state its callers set and read and draws nothing.
 */
public abstract class CameraShift {

	final RenderContext context;
	final DeviceManager manager;
	/** The program's techniques, in the order the program lists them. */
	final List<AbstractRenderer> techniques = new ArrayList<AbstractRenderer>();
	/** The index of the current technique in techniques (encoded: read as index * 953072511). */
	int index;
	final Map<String, SamplerUniform> samplers = new HashMap<String, SamplerUniform>();
	final Map<SamplerUniform, Integer> samplerUnits = new HashMap<SamplerUniform, Integer>();
	final Map<SamplerUniform, Texture> samplerTextures = new HashMap<SamplerUniform, Texture>();

	CameraShift(RenderContext context, DeviceManager manager) {
		this.context = context;
		this.manager = manager;
		this.index = -1 * -1224932225;
	}

	/** The position of a technique in this program's list, or -1. */
	int indexOf(AbstractRenderer technique, byte guard) {
		return this.techniques.indexOf(technique);
	}

	/** The technique of that name, or null. */
	AbstractRenderer getVariant(String name, int guard) {
		for (AbstractRenderer technique : this.techniques) {
			if (name.equals(technique.getText((byte) 0))) {
				return technique;
			}
		}
		return null;
	}

	/** Makes the technique current; false if it is not valid on the device. */
	boolean useVariant(AbstractRenderer technique) {
		return this.trySelect(technique);
	}

	/** Makes this program the one the next draw runs with. */
	void bind() {
		this.activate();
	}

	/** The sampler parameter of that name, made on first request. */
	SamplerUniform getSampler(String name, byte guard) {
		SamplerUniform sampler = this.samplers.get(name);
		if (sampler == null) {
			sampler = new SamplerUniform();
			this.samplers.put(name, sampler);
		}
		return sampler;
	}

	/** Sets the texture a sampler reads and the unit it is bound on. */
	void setSampler(SamplerUniform sampler, int unit, Texture texture, int guard) {
		this.samplerUnits.put(sampler, unit);
		this.samplerTextures.put(sampler, texture);
	}

	public abstract void clearSelection();

	abstract AbstractRenderer newSelectable(BaseDevice device, ClientUtil container);

	public abstract boolean trySelect(AbstractRenderer technique);

	abstract InputAdapter createAdapter(AdapterSource source);

	public abstract void activate();

	public abstract void deselect();

	public abstract boolean isCurrent();

	public abstract void enableSelection();

	public abstract boolean selectIfValid(AbstractRenderer technique);

	public abstract void enableTracking();

	public abstract boolean isSelectedNow();

	public abstract void resetSelection();

	public abstract void clearState();

	public abstract void clearTarget();

	public abstract void clearCurrent();

	public abstract boolean isSelectionActive();

	abstract AbstractRenderer newSelectableAlt(BaseDevice device, ClientUtil container);

	abstract AbstractRenderer newSelectableBase(BaseDevice device, ClientUtil container);

	public abstract boolean selectIfValidAlt(AbstractRenderer technique);

	abstract InputAdapter createAdapterAlt(AdapterSource source);

	abstract InputAdapter createAdapterBase(AdapterSource source);

	public abstract void activateSelection();

	abstract InputAdapter createAdapterLast(AdapterSource source);

   // Script op 624: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp624(ScriptState state, int guard) {
      throw new AbsentScriptOp(624);
   }
}
