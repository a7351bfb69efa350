/*
 * Holds a small entry read from a buffer, made of a smart id and its row in
 * NameLookup.definitionTable, together with static helpers. The helpers are a cached
 * EffectDefinition loader, the linear id search that BitFieldDecoder uses to dispatch opcodes, two
 * packet senders, and handlers that read ScriptState stacks and frames.
 */
package unnamed;

public class DefinitionLoader {

	public int      id;

	public TableEntry definition;

	public int[]    values;

	public static ClientContext context;

	/**
	 * Reads an unsigned short smart and stores it scaled, then looks up the table row using the
	 * unscaled id. The T, X and P variants differ only in the guard bytes they pass.
	 */
	public static DefinitionLoader readDefinition(ByteBuffer2 buffer) {
		DefinitionLoader entry = new DefinitionLoader();
		entry.id = buffer.readUShortSmart((byte) -7) * -454662783;
		entry.definition = NameLookup.definitionTable
				.lookupEntry(-2030577023 * entry.id, (byte) 127);
		return entry;
	}

	public static DefinitionLoader readDefinitionT(ByteBuffer2 buffer) {
		DefinitionLoader entry = new DefinitionLoader();
		entry.id = buffer.readUShortSmart((byte) -10) * -454662783;
		entry.definition = NameLookup.definitionTable
				.lookupEntry(-2030577023 * entry.id, (byte) 72);
		return entry;
	}

	public static DefinitionLoader readDefinitionX(ByteBuffer2 buffer) {
		DefinitionLoader entry = new DefinitionLoader();
		entry.id = buffer.readUShortSmart((byte) -14) * -454662783;
		entry.definition = NameLookup.definitionTable
				.lookupEntry(-2030577023 * entry.id, (byte) 65);
		return entry;
	}

	public static DefinitionLoader readDefinitionP(ByteBuffer2 buffer) {
		DefinitionLoader entry = new DefinitionLoader();
		entry.id = buffer.readUShortSmart((byte) -48) * -454662783;
		entry.definition = NameLookup.definitionTable
				.lookupEntry(-2030577023 * entry.id, (byte) 12);
		return entry;
	}

	/**
	 * On a cache miss, builds the definition from file group 0. It runs computeDerivedChecked even
	 * when no file exists and caches the result, so later calls get a default definition without
	 * reading again.
	 */
	public static EffectDefinition loadDefinition(int definitionId, byte guard) {
	    try {
	        EffectDefinition effectDefinition = (EffectDefinition) EffectDefinition.cache.get(definitionId);
	        if (null != effectDefinition) {
	            return effectDefinition;
	        }
	        byte[] rawData = EffectDefinition.loader.getFile(0, definitionId, 508674500);
	        effectDefinition = new EffectDefinition();
	        if (rawData != null) {
	            // A non-negative guard throws before decoding, so data is only read when the guard
	            // is negative.
	            if (guard >= 0) {
	                throw new IllegalStateException();
	            }
	            effectDefinition.readRecordChecked(new ByteBuffer2(rawData), 246378710);
	        }
	        effectDefinition.computeDerivedChecked((byte) -10);
	        EffectDefinition.cache.put(effectDefinition, definitionId);
	        return effectDefinition;
	    } catch (RuntimeException ex) {
	        throw ErrorWrapper.wrapException(ex, "kn.a(" + ')');
	    }
	}



	/**
	 * Pops two strings, the first from the new top and the second from the slot above, and passes
	 * them to Camera2.apply in that order.
	 */
	static final void runLookupScript(ScriptState state, short guard) {
	    try {
	        state.objectStackSize -= -2099265090;
	        String firstText = (String) state.objectStack[-611591393 * state.objectStackSize];
	        String secondText = (String) state.objectStack[1 + state.objectStackSize * -611591393];
	        Camera2.apply(firstText, secondText, -1631952238);
	    } catch (RuntimeException e) {
	        throw ErrorWrapper.wrapException(e, "kn.alf(" + ')');
	    }
	}

	/**
	 * Scans in array order and returns the first provider whose id matches, so among duplicates
	 * the earlier one wins. It returns null when nothing matches, including for an empty array.
	 */
	public static IdProvider findById(IdProvider[] providers, int targetId, short someArg) {
	    try {
	        for (IdProvider provider : providers) {
	            if (targetId == provider.getId(1267244002)) {
	                if (someArg == 3008) {
	                    throw new IllegalStateException();
	                }
	                return provider;
	            }
	        }
	        return null;
	    } catch (RuntimeException e) {
	        throw ErrorWrapper.wrapException(e, "kn.a(" + ')');
	    }
	}

	/**
	 * Builds a packet of kind 3 carrying eventCode and sends it immediately.
	 */
	public static void sendMessage(int eventCode, short flag) {
		try {
			Packet2 message = PacketFactory.create(3, eventCode);
			message.send(-1837651202);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "kn.s(" + ')');
		}
	}

	/**
	 * Same frame choice as the other frame handlers, but with no guard, and hands the frame to
	 * CommandDispatcher.handleCommand.
	 */
	static final void runInterfaceScript(ScriptState state, byte guard) {
	    try {
	        ScriptFrame selected;
	        if (state.secondary) {
	            selected = state.secondaryFrame;
	        } else {
	            selected = state.primaryFrame;
	        }

	        ScriptFrame frame;
	        frame = selected;
	        CommandDispatcher.handleCommand(frame.widget, frame.widgetList, state, -1560163361);
	    } catch (RuntimeException e) {
	        throw ErrorWrapper.wrapException(e, "kn.ik(" + ')');
	    }
	}
}
