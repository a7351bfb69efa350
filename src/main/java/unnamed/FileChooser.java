/*
 * Opens a directory-only Swing open dialog on a background thread and, through static helpers,
 * runs the login handshake, pushes script call frames and resets graphics options. A FileChooser
 * starts its own thread in the constructor. run finds an owner Frame, shows the chooser, stores
 * the approved directory in selectedFile and then raises done, so a poller waits for isDone before
 * reading getSelectedFile. tickLogin is a state machine over ItemHandler.loginState and
 * InputState2.connection; each call advances it as far as the buffered bytes allow and returns as
 * soon as it has to wait. pushScriptFrame moves call arguments from the operand stacks into new
 * locals and saves the caller in frame.frames, and resetAllCaches writes fixed values into
 * RecordReader.sharedReader and applies them.
 */
package unnamed;

import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.swing.JFileChooser;

/**
 * Implements Runnable so the constructor can hand the object to a new Thread. The dialog therefore
 * runs off the caller's thread, and results come back only through the volatile fields.
 */
public class FileChooser implements Runnable {
	/**
	 * Dialog title. It is set in the constructor before the thread starts and is read by run and
	 * by every showDialog variant.
	 */
	String	title;
	/**
	 * Stored by the constructor and returned by the isModal getters. None of the dialog code in
	 * this class reads it.
	 */
	boolean	modal;
	/**
	 * Stays null until the user approves the dialog, and stays null on cancel. It is volatile so a
	 * thread polling for the result sees the value the dialog thread wrote.
	 */
	volatile File	selectedFile;
	/**
	 * Becomes true after the dialog closes, whichever button closed it. It is written after
	 * selectedFile, so a reader that sees true through this volatile field also sees the final
	 * selectedFile.
	 */
	volatile boolean	done;

	/**
	 * Plain read of the result. It returns null both while the dialog is open and after a cancel,
	 * so check isDone first to tell the two apart.
	 */
	public File getSelectedFile() {
		return selectedFile;
	}

	/**
	 * The byte argument is only passed along. getSelectedFileB ignores it and reads the same
	 * field.
	 */
	public File getSelectedFile(byte guard) {
		return getSelectedFileB(guard);
	}

	@Override
	public void run() {
		try {
			// The container returned here is the starting point for the Frame search below. The
			// int argument is passed as is.
			Container container = ValueType.getActiveContainer(267661835);
			Frame frame = null;
			// The owner frame is ProfileDefaults.frame when set, otherwise the nearest Frame among
			// the active container's ancestors.
			if (ProfileDefaults.frame == null) {
				while (container != null) {
					if (container instanceof Frame) {
						frame = (Frame) container;
						break;
					}

					container = container.getParent();
				}
			}
			else {
				frame = ProfileDefaults.frame;
			}

			// Without a Frame the dialog is never shown. The exception also leaves done false, so
			// a caller polling isDone keeps seeing false.
			if (null == frame) {
				throw new RuntimeException("");
			}
			else {
				// The chooser starts from an empty path. Its filter is a ChooserFileFilter built
				// from this object.
				JFileChooser chooser = new JFileChooser("");
				chooser.setDialogTitle(title);
				chooser.setFileFilter(new ChooserFileFilter(this, this));
				// Mode 1 is JFileChooser.DIRECTORIES_ONLY, so an approved selection is a
				// directory. setAcceptAllFileFilterUsed(false) leaves ChooserFileFilter as the
				// only filter offered.
				chooser.setFileSelectionMode(1);
				chooser.setAcceptAllFileFilterUsed(false);
				// showOpenDialog blocks this thread until the dialog closes. 0 is
				// JFileChooser.APPROVE_OPTION, so cancelling or closing the window leaves
				// selectedFile null.
				if (chooser.showOpenDialog(frame) == 0) {
					selectedFile = chooser.getSelectedFile();
				}

				done = true;
			}
		}
		catch (RuntimeException e) {
			// Runtime failures, including the missing-Frame case, are rethrown through
			// MapRegionLoader.wrapException with a short tag and end the chooser thread.
			throw MapRegionLoader.wrapException(e, "f.run(" + ')');
		}
	}

	/**
	 * Returns the same field as getSelectedFile. The byte parameter is not read.
	 */
	public File getSelectedFileB(byte dummy) {
		try {
			return selectedFile;
		}
		catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "f.o(" + ')');
		}
	}

	/**
	 * Reads the volatile done flag. It is true only after run or one of the showDialog methods has
	 * closed a dialog.
	 */
	public boolean isDone(byte dummy) {
		try {
			return done;
		}
		catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "f.a(" + ')');
		}
	}

	/**
	 * Returns the constructor's modal flag. The int parameter is not read.
	 */
	boolean isModal(int dummy) {
		try {
			return modal;
		}
		catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "f.t(" + ')');
		}
	}

	/**
	 * Runs the same owner-frame search and dialog as run, but on the calling thread and without
	 * the exception wrapping. The constructor's thread shows its own dialog as well, and both
	 * write selectedFile and done, so the dialog that is approved last sets the result.
	 */
	public void showDialog() {
		Container container = ValueType.getActiveContainer(267661835);
		Frame frame = null;
		if (ProfileDefaults.frame == null) {
			while (container != null) {
				if (container instanceof Frame) {
					frame = (Frame) container;
					break;
				}

				container = container.getParent();
			}
		}
		else {
			frame = ProfileDefaults.frame;
		}

		if (null == frame) {
			throw new RuntimeException("");
		}
		else {
			JFileChooser chooser = new JFileChooser("");
			chooser.setDialogTitle(title);
			chooser.setFileFilter(new ChooserFileFilter(this, this));
			chooser.setFileSelectionMode(1);
			chooser.setAcceptAllFileFilterUsed(false);
			if (chooser.showOpenDialog(frame) == 0) {
				selectedFile = chooser.getSelectedFile();
			}

			done = true;
		}
	}

	/**
	 * Another plain read of selectedFile, with no wrapping.
	 */
	public File getSelectedFileC() {
		return selectedFile;
	}

	/**
	 * Same flow as showDialog, on the calling thread.
	 */
	public void showDialogB() {
		Container container = ValueType.getActiveContainer(267661835);
		Frame frame = null;
		if (ProfileDefaults.frame == null) {
			while (container != null) {
				if (container instanceof Frame) {
					frame = (Frame) container;
					break;
				}

				container = container.getParent();
			}
		}
		else {
			frame = ProfileDefaults.frame;
		}

		if (null == frame) {
			throw new RuntimeException("");
		}
		else {
			JFileChooser chooser = new JFileChooser("");
			chooser.setDialogTitle(title);
			chooser.setFileFilter(new ChooserFileFilter(this, this));
			chooser.setFileSelectionMode(1);
			chooser.setAcceptAllFileFilterUsed(false);
			if (chooser.showOpenDialog(frame) == 0) {
				selectedFile = chooser.getSelectedFile();
			}

			done = true;
		}
	}

	/**
	 * Plain read of the modal flag.
	 */
	boolean isModalB() {
		return modal;
	}

	/**
	 * The fields are assigned before thread.start, and Thread.start makes those writes visible to
	 * run, so the dialog always uses the given title. The constructor returns at once and keeps no
	 * reference to the thread. The outcome is available only through done and selectedFile.
	 */
	public FileChooser(String title, boolean modal) {
		try {
			selectedFile = null;
			done = false;
			this.title = title;
			this.modal = modal;
			Thread thread = new Thread(this);
			thread.start();
		}
		catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "f.<init>(" + ')');
		}
	}

	/**
	 * Same flow as showDialog, on the calling thread.
	 */
	public void showDialogC() {
		Container container = ValueType.getActiveContainer(267661835);
		Frame frame = null;
		if (ProfileDefaults.frame == null) {
			while (container != null) {
				if (container instanceof Frame) {
					frame = (Frame) container;
					break;
				}

				container = container.getParent();
			}
		}
		else {
			frame = ProfileDefaults.frame;
		}

		if (null == frame) {
			throw new RuntimeException("");
		}
		else {
			JFileChooser chooser = new JFileChooser("");
			chooser.setDialogTitle(title);
			chooser.setFileFilter(new ChooserFileFilter(this, this));
			chooser.setFileSelectionMode(1);
			chooser.setAcceptAllFileFilterUsed(false);
			if (chooser.showOpenDialog(frame) == 0) {
				selectedFile = chooser.getSelectedFile();
			}

			done = true;
		}
	}

	/**
	 * Plain read of done, without isDone's exception wrapper.
	 */
	public boolean isDoneB() {
		return done;
	}

	/**
	 * Plain read of done.
	 */
	public boolean isDoneC() {
		return done;
	}

	boolean isModalC() {
		return modal;
	}

	boolean isModalD() {
		return modal;
	}

	boolean isModalE() {
		return modal;
	}

	/**
	 * Same flow as showDialog, on the calling thread.
	 */
	public void showDialogD() {
		Container container = ValueType.getActiveContainer(267661835);
		Frame frame = null;
		if (ProfileDefaults.frame == null) {
			while (container != null) {
				if (container instanceof Frame) {
					frame = (Frame) container;
					break;
				}

				container = container.getParent();
			}
		}
		else {
			frame = ProfileDefaults.frame;
		}

		if (null == frame) {
			throw new RuntimeException("");
		}
		else {
			JFileChooser chooser = new JFileChooser("");
			chooser.setDialogTitle(title);
			chooser.setFileFilter(new ChooserFileFilter(this, this));
			chooser.setFileSelectionMode(1);
			chooser.setAcceptAllFileFilterUsed(false);
			if (chooser.showOpenDialog(frame) == 0) {
				selectedFile = chooser.getSelectedFile();
			}

			done = true;
		}
	}

	// Advances the login handshake by one step, depending on the current login state.
	static final void tickLogin(int guard) {
		// States are tested as loginState * 386746005, and new states are stored as the raw
		// constants shown. When the tested state is 1 or 102 the call does nothing. The blocks
		// below run in a fixed order, so one call can pass through several states when their bytes
		// are already buffered. Each comparison of guard with -1874707832 returns or throws, and
		// it has no effect for any other guard value.
		try {
			if (386746005 * ItemHandler.loginState != 1 && 102 != ItemHandler.loginState * 386746005) {
				try {
					int timeout;
					// Picks the timeout in ticks. It is 500 on a first attempt (retry count 0)
					// before state 94 and 2000 otherwise, and in reconnect mode from state 60 on
					// it is 6000. Example: retry count 0, state 33 and no reconnect give 500,
					// while the same at state 94 gives 2000.
					if (0 == -1736180777 * ItemHandler.retryCount && 386746005 * ItemHandler.loginState < 94) {
						if (guard == -1874707832) {
							throw new IllegalStateException();
						}
						timeout = 500;
					} else {
						timeout = 2000;
					}

					if (ItemHandler.autoReconnect) {
						if (guard == -1874707832) {
							throw new IllegalStateException();
						}
						if (ItemHandler.loginState * 386746005 >= 60) {
							timeout = 6000;
						}
					}

					// retryTicks advances only here: in stage 202 outside state 207 when chatFlags
					// is not 42, or in stage 156 when worldFlags is neither 49 nor 52. Breaking
					// out of the labelled block after the first case keeps the second from adding
					// again, so there is at most one increment per call.
					countTick: {
						if (1836751545 * ItemHandler.loginStage == 202 && 207 != ItemHandler.loginState * 386746005) {
							if (guard == -1874707832) {
								return;
							}
							if (42 != -239375587 * ItemHandler.chatFlags) {
								ItemHandler.retryTicks += 1793894587;
								break countTick;
							}
						}
						if (156 == 1836751545 * ItemHandler.loginStage && ItemHandler.worldFlags * 1512154153 != 49 && 52 != ItemHandler.worldFlags * 1512154153) {
							if (guard == -1874707832) {
								return;
							}
							ItemHandler.retryTicks += 1793894587;
						}
					}

					// On timeout the connection is closed. Once the retry count is 3 or more, the
					// attempt ends with tick state -5 and resetAfterDisconnect. Otherwise the port
					// is rotated, ticks restart at 0, retryCount changes and loginState gets the
					// retry value -722864822, which the response-23 and IOException paths also
					// use.
					if (1121410163 * ItemHandler.retryTicks > timeout) {
						InputState2.connection.close(615645477);
						if (-1736180777 * ItemHandler.retryCount >= 3) {
							ItemHandler.loginState = 1868715197;
							AssetCache.setTickState(-5, (byte) -93);
							ItemHandler.resetAfterDisconnect();
							return;
						}
						if (guard == -1874707832) {
							throw new IllegalStateException();
						}

						// Stage 202 uses Console.gameServer and any other stage
						// Console.lobbyServer. The same split decides the socket in the connect
						// step and the port rotation in the IOException handler.
						if (202 == 1836751545 * ItemHandler.loginStage) {
							Console.gameServer.rotatePort(-977095488);
						} else {
							Console.lobbyServer.rotatePort(1254625231);
						}

						ItemHandler.retryTicks = 0;
						ItemHandler.retryCount -= 981063705;
						ItemHandler.loginState = -722864822;
					}

					// Opens a socket to the current stage's server, passing 15000 as the second
					// argument to openSocket, resets the connection and sends the opening packet.
					// In reconnect mode the packet carries the ints 783 and 1, an optional
					// gameState byte and an RSA-encrypted block. Otherwise it is the single
					// loginInit id byte.
					if (ItemHandler.loginState * 386746005 == 18) {
						if (ItemHandler.loginStage * 1836751545 == 202) {
							if (guard == -1874707832) {
								return;
							}
							InputState2.connection.connect(InputHandler.openSocket(Console.gameServer.getAddress(1738497255), 15000, 1453448049), Console.gameServer.host, (byte) 69);
						} else {
							InputState2.connection.connect(InputHandler.openSocket(Console.lobbyServer.getAddress(2076821768), 15000, 1491418107), Console.lobbyServer.host, (byte) -106);
						}

						InputState2.connection.reset((byte) 7);
						Packet packet = PacketAllocator.allocate(110885888);
						if (ItemHandler.autoReconnect) {
							if (guard == -1874707832) {
								return;
							}
							packet.buffer.writeByte(-381598381 * ClientConfig2.reconnectInit.id, -942937883);
							// writeShort(0) reserves the length field, and start marks the first
							// body byte after it, so writeLengthShort at the end can record
							// position minus start.
							packet.buffer.writeShort(0, (short) -2283);
							int start = packet.buffer.position * 126215893;
							packet.buffer.writeInt(783, 735483131);
							packet.buffer.writeInt(1, 735483131);
							if (202 == 1836751545 * ItemHandler.loginStage) {
								// The byte is 1 when client.gameState is 3 and 0 otherwise, and it
								// is written only in stage 202.
								packet.buffer.writeByte(3 == client.gameState * 2033567995 ? 1 : 0, 961639892);
							}

							// The block holds the comparator byte, a random short, the language
							// id, the port, six random ints, the start time, the mode id and a
							// random byte. It is RSA-encrypted with RsaKeys before being appended,
							// so only block.position bytes of the encrypted form go into the
							// packet.
							ByteBuffer2 block = ItemRenderer.newBuffer((byte) -46);
							block.writeByte(ItemHandler.grandExchangeOfferWorldComparator * 803013737, 21431069);
							block.writeShort((int) (Math.random() * 9.9999999E7D), (short) 9619);
							block.writeByte(client.language.getId(2114942382), 504966393);
							block.writeInt(1608418609 * client.portNumber, 735483131);

							// Math.random() * 9.9999999E7 stays below 100,000,000, so each cast
							// result fits in an int and is never negative.
							for (int i = 0; i < 6; ++i) {
								if (guard == -1874707832) {
									throw new IllegalStateException();
								}
								block.writeInt((int) (Math.random() * 9.9999999E7D), 735483131);
							}

							block.writeLong(client.startTime * -8934512941296803037L);
							block.writeByte(client.activeMode.id * 433759417, 1583461320);
							block.writeByte((int) (Math.random() * 9.9999999E7D), 571629733);
							block.rsaEncryptB(RsaKeys.exponent, RsaKeys.modulus, 1412950966);
							packet.buffer.writeBytes(block.data, 0, 126215893 * block.position, 1923867121);
							packet.buffer.writeLengthShort(packet.buffer.position * 126215893 - start, (short) 602);
						} else {
							packet.buffer.writeByte(-381598381 * ClientConfig2.loginInit.id, 1308367091);
						}

						InputState2.connection.send(packet, (byte) 58);
						InputState2.connection.flush(906708168);
						// Once the opening packet is flushed, the state moves on to wait for the
						// one-byte reply.
						ItemHandler.loginState = 1538059357;
					}

					// Reads one response byte. 0 continues. Any other value ends the attempt: it
					// is logged through FileOpener.logResponse, used as the tick state, and the
					// connection is closed. The next state depends on autoReconnect.
					if (33 == ItemHandler.loginState * 386746005) {
						if (!InputState2.connection.getStream((byte) 83).available(1, 1481291515)) {
							return;
						}

						InputState2.connection.getStream((byte) 125).read(InputState2.connection.inBuffer.data, 0, 1, (byte) 30);
						InputState2.connection.inBuffer.position = 0;
						int response = InputState2.connection.inBuffer.readUnsignedByte((byte) 44);
						if (response != 0) {
							ItemHandler.loginState = 1868715197;
							FileOpener.logResponse(response, 487340167);
							AssetCache.setTickState(response, (byte) -98);
							InputState2.connection.close(541797255);
							ItemHandler.resetAfterDisconnect();
							return;
						}

						InputState2.connection.inBuffer.position = 0;
						if (ItemHandler.autoReconnect) {
							ItemHandler.loginState = 1734163848;
						} else {
							ItemHandler.loginState = -72998207;
						}
					}

					// The 2-byte length is stored in inBuffer.position (scaled by -2044845443)
					// rather than used as a read offset. State 54 reads it back as the byte count
					// to wait for. Example: bytes 0x00 0x20 make state 54 wait for 32 bytes.
					if (386746005 * ItemHandler.loginState == 40) {
						if (!InputState2.connection.getStream((byte) 46).available(2, 1868055505)) {
							return;
						}

						InputState2.connection.getStream((byte) 41).read(InputState2.connection.inBuffer.data, 0, 2, (byte) 90);
						InputState2.connection.inBuffer.position = 0;
						InputState2.connection.inBuffer.position = InputState2.connection.inBuffer.readUnsignedShort((byte) -85) * -2044845443;
						ItemHandler.loginState = 2126372830;
					}

					// Reads that many bytes, deciphers them with ItemHandler.loginKey and passes
					// the decoded string to RegionLoader.openBrowser. Position is reset to 0
					// afterwards so the buffer starts clean for the next read.
					if (54 == 386746005 * ItemHandler.loginState) {
						if (!InputState2.connection.getStream((byte) 110).available(126215893 * InputState2.connection.inBuffer.position, 1002115119)) {
							if (guard == -1874707832) {
								return;
							}
							return;
						}

						InputState2.connection.getStream((byte) 29).read(InputState2.connection.inBuffer.data, 0, 126215893 * InputState2.connection.inBuffer.position, (byte) 78);
						InputState2.connection.inBuffer.decipherXtea(ItemHandler.loginKey, -1818262283);
						InputState2.connection.inBuffer.position = 0;
						String message = InputState2.connection.inBuffer.readString(-437499001);
						InputState2.connection.inBuffer.position = 0;
						RegionLoader.openBrowser(message, true, ScriptOp.messageTarget.getId((byte) 0), client.autoLogin, 638263653);
						ItemHandler.loginState = 453762124;
					}

					// A single byte equal to 1 moves on. Any other value leaves loginState
					// unchanged, so the next call reads another byte.
					if (386746005 * ItemHandler.loginState == 60) {
						if (guard == -1874707832) {
							throw new IllegalStateException();
						}
						if (!InputState2.connection.getStream((byte) 55).available(1, 554554686)) {
							return;
						}

						InputState2.connection.getStream((byte) 24).read(InputState2.connection.inBuffer.data, 0, 1, (byte) 29);
						if ((InputState2.connection.inBuffer.data[0] & 255) == 1) {
							if (guard == -1874707832) {
								throw new IllegalStateException();
							}
							ItemHandler.loginState = -465207189;
						}
					}

					// Reads 16 enciphered bytes holding two longs, sessionIdLow and then
					// sessionIdHigh. A sessionIdLow of -1 later makes state 85 send the username
					// instead of the session id.
					if (ItemHandler.loginState * 386746005 == 71) {
						if (guard == -1874707832) {
							return;
						}
						if (!InputState2.connection.getStream((byte) 49).available(16, 78974433)) {
							return;
						}

						InputState2.connection.getStream((byte) 109).read(InputState2.connection.inBuffer.data, 0, 16, (byte) 82);
						InputState2.connection.inBuffer.position = 1642211280;
						InputState2.connection.inBuffer.decipherXtea(ItemHandler.loginKey, -1818262283);
						InputState2.connection.inBuffer.position = 0;
						ItemHandler.sessionIdLow = InputState2.connection.inBuffer.readLong(1093469396) * -9061123441261881309L;
						ItemHandler.sessionIdHigh = InputState2.connection.inBuffer.readLong(-831767379) * -8188501191710644157L;
						ItemHandler.loginState = -72998207;
					}

					// Builds the main login packet. The game stage (202) uses reconnect or
					// gameLogin and any other stage reconnect or lobbyLogin. Without reconnect,
					// the body opens with the ints 783 and 1 and the secure block from
					// TileUpdateBuilder, and encryptStart then moves past them so that only the
					// rest is enciphered. In reconnect mode encryptStart equals start, so the
					// whole body after the length field is enciphered.
					if (386746005 * ItemHandler.loginState == 85) {
						InputState2.connection.inBuffer.position = 0;
						InputState2.connection.reset((byte) 7);
						Packet packet = PacketAllocator.allocate(1610481822);
						Buffer out = packet.buffer;
						if (202 == ItemHandler.loginStage * 1836751545) {
							if (guard == -1874707832) {
								throw new IllegalStateException();
							}
							ClientConfig2 loginType;
							if (ItemHandler.autoReconnect) {
								if (guard == -1874707832) {
									return;
								}
								loginType = ClientConfig2.reconnect;
							} else {
								loginType = ClientConfig2.gameLogin;
							}

							out.writeByte(loginType.id * -381598381, -147964942);
							out.writeShort(0, (short) 6092);
							int start = 126215893 * out.position;
							int encryptStart = 126215893 * out.position;
							if (!ItemHandler.autoReconnect) {
								if (guard == -1874707832) {
									return;
								}
								out.writeInt(783, 735483131);
								out.writeInt(1, 735483131);
								// Same gameState-3 byte as in the opening packet, sent here only
								// on a full game login.
								out.writeByte(2033567995 * client.gameState == 3 ? 1 : 0, -893901935);
								int blockStart = 126215893 * out.position;
								ByteBuffer2 block = TileUpdateBuilder.buildSecureBlock(-1982192949);
								out.writeBytes(block.data, 0, 126215893 * block.position, 1923867121);
								encryptStart = out.position * 126215893;
								int usesName;
								// When sessionIdLow is -1 the flag byte is 1 and the username
								// follows. Otherwise the flag is 0 and the session id follows.
								if (-1L == -8974809501908822133L * ItemHandler.sessionIdLow) {
									if (guard == -1874707832) {
										throw new IllegalStateException();
									}
									usesName = 1;
								} else {
									usesName = 0;
								}
								out.writeByte(usesName, 1814554981);
								if (-1L == -8974809501908822133L * ItemHandler.sessionIdLow) {
									out.writeString(ItemHandler.username, (byte) -7);
								} else {
									out.writeLong(ItemHandler.sessionIdLow * -8974809501908822133L);
								}
							}

							// After the identity part the game body carries window mode, viewport
							// width and height, the toolkit value, machine info, the settings
							// string, the port, encoded settings, system info, world index,
							// affiliate id, retry count, the client token and a run of flag bytes.
							out.writeByte(WindowMode.getMode(-1123527608), 674840501);
							out.writeShort(GameBootstrap.viewportWidth * -1641316675, (short) -3343);
							out.writeShort(UpdateDecoder.viewportHeight * -837921869, (short) -792);
							out.writeByte(RecordReader.sharedReader.toolkit.getValue((byte) -91), 897748336);
							ClientState.writeMachineInfo(out, -1714283653);
							out.writeString(client.settingsString, (byte) -84);
							out.writeInt(1608418609 * client.portNumber, 735483131);
							ByteBuffer2 settings = RecordReader.sharedReader.encodeSettings(231828463);
							// A single length byte precedes the encoded settings bytes, and the
							// same layout is used in the lobby body.
							out.writeByte(settings.position * 126215893, 19770132);
							out.writeBytes(settings.data, 0, 126215893 * settings.position, 1923867121);
							// preferencesSent is set once the settings are in the packet, before
							// anything is sent.
							client.preferencesSent = true;
							// The info buffer is sized by systemInfo.getSize, and the whole data
							// array is appended, not only up to position.
							ByteBuffer2 info = new ByteBuffer2(SpotStore.systemInfo.getSize((byte) 1));
							SpotStore.systemInfo.write(info, (byte) 0);
							out.writeBytes(info.data, 0, info.data.length, 1923867121);
							out.writeInt(1519063705 * client.worldIndex, 735483131);
							out.writeInt(client.affiliateId * 820663291, 735483131);
							out.writeInt(client.retryCount * -2002352643, 735483131);
							out.writeString(Constants.clientToken, (byte) -50);
							int hasReferrer;
							if (client.referrer == null) {
								if (guard == -1874707832) {
									throw new IllegalStateException();
								}
								hasReferrer = 0;
							} else {
								hasReferrer = 1;
							}
							out.writeByte(hasReferrer, -1229792642);
							if (client.referrer != null) {
								if (guard == -1874707832) {
									return;
								}
								out.writeString(client.referrer, (byte) -62);
							}

							int theoraLoaded;
							if (Bits.nativeLoader.isLoaded("jagtheora", -1041861617)) {
								if (guard == -1874707832) {
									throw new IllegalStateException();
								}
								theoraLoaded = 1;
							} else {
								theoraLoaded = 0;
							}
							out.writeByte(theoraLoaded, 1773650499);
							int jsEnabled;
							if (client.jsEnabled) {
								if (guard == -1874707832) {
									return;
								}
								jsEnabled = 1;
							} else {
								jsEnabled = 0;
							}
							out.writeByte(jsEnabled, 1539477901);
							int adsEnabled;
							if (client.adsEnabled) {
								if (guard == -1874707832) {
									throw new IllegalStateException();
								}
								adsEnabled = 1;
							} else {
								adsEnabled = 0;
							}
							out.writeByte(adsEnabled, 467114418);
							out.writeByte(538791705 * ClientFlags.renderMode, 31344256);
							out.writeInt(client.clientBuild * -51283409, 735483131);
							out.writeString(client.loginToken, (byte) -112);
							int serverChanged;
							// serverChanged is 0 only when an assigned server exists and its id
							// matches Console.gameServer. Having no assigned server counts as
							// changed.
							if (null != Console.assignedServer) {
								if (-146662705 * Console.assignedServer.id == Console.gameServer.id * -146662705) {
									serverChanged = 0;
								} else {
									if (guard == -1874707832) {
										throw new IllegalStateException();
									}
									serverChanged = 1;
								}
							} else {
								serverChanged = 1;
							}
							out.writeByte(serverChanged, -405356743);
							Rasterizer.writeExtraInfo(out, 1120500130);
							// Enciphers from encryptStart to the current end and only then writes
							// the body length, so the length covers the enciphered bytes. Example:
							// start 3 and a final position of 150 record a length of 147.
							out.encipher(ItemHandler.loginKey, encryptStart, 126215893 * out.position, (byte) 7);
							out.writeLengthShort(out.position * 126215893 - start, (short) 602);
						} else {
							ClientConfig2 loginType;
							if (ItemHandler.autoReconnect) {
								if (guard == -1874707832) {
									throw new IllegalStateException();
								}
								loginType = ClientConfig2.reconnect;
							} else {
								loginType = ClientConfig2.lobbyLogin;
							}

							out.writeByte(-381598381 * loginType.id, -165021011);
							out.writeShort(0, (short) -8367);
							int start = 126215893 * out.position;
							int encryptStart = out.position * 126215893;
							if (!ItemHandler.autoReconnect) {
								out.writeInt(783, 735483131);
								out.writeInt(1, 735483131);
								ByteBuffer2 block = TileUpdateBuilder.buildSecureBlock(-2010656781);
								out.writeBytes(block.data, 0, block.position * 126215893, 1923867121);
								encryptStart = 126215893 * out.position;
								out.writeByte(-1L == -8974809501908822133L * ItemHandler.sessionIdLow ? 1 : 0, -530026832);
								if (-8974809501908822133L * ItemHandler.sessionIdLow == -1L) {
									out.writeString(ItemHandler.username, (byte) -115);
								} else {
									out.writeLong(-8974809501908822133L * ItemHandler.sessionIdLow);
								}
							}

							// The lobby body carries mode, language, machine info, settings,
							// system info, world index, client token, port, build and login token,
							// with no viewport fields.
							out.writeByte(433759417 * client.activeMode.id, 1915679515);
							out.writeByte(client.language.getId(1715428701), -949383622);
							ClientState.writeMachineInfo(out, -409322358);
							out.writeString(client.settingsString, (byte) -34);
							ByteBuffer2 settings = RecordReader.sharedReader.encodeSettings(231828463);
							out.writeByte(settings.position * 126215893, -798100616);
							out.writeBytes(settings.data, 0, 126215893 * settings.position, 1923867121);
							ByteBuffer2 info = new ByteBuffer2(SpotStore.systemInfo.getSize((byte) 1));
							SpotStore.systemInfo.write(info, (byte) 0);
							out.writeBytes(info.data, 0, info.data.length, 1923867121);
							out.writeInt(1519063705 * client.worldIndex, 735483131);
							out.writeString(Constants.clientToken, (byte) -75);
							out.writeInt(1608418609 * client.portNumber, 735483131);
							out.writeInt(client.clientBuild * -51283409, 735483131);
							out.writeString(client.loginToken, (byte) -96);
							Rasterizer.writeExtraInfo(out, 2057235589);
							out.encipher(ItemHandler.loginKey, encryptStart, 126215893 * out.position, (byte) 12);
							out.writeLengthShort(126215893 * out.position - start, (short) 602);
						}

						InputState2.connection.send(packet, (byte) 73);
						InputState2.connection.flush(230565388);
						// The outgoing cipher is built from loginKey as it stands. The incoming
						// cipher is built after each of the four key words has been raised by 50.
						// Example: a key word of 1000 becomes 1050 before the incoming IntBuffer
						// is created.
						InputState2.connection.cipher = new IntBuffer(ItemHandler.loginKey);
						for (int i = 0; i < 4; ++i) {
							ItemHandler.loginKey[i] += 50;
						}

						InputState2.connection.inCipher = new IntBuffer(ItemHandler.loginKey);
						new IntBuffer(ItemHandler.loginKey);
						InputState2.connection.inBuffer.setCipher(InputState2.connection.inCipher, -764924147);
						// loginKey is nulled here. The states that decipher with it (54 and
						// 71) must therefore complete before state 85 runs, which the block order
						// keeps.
						ItemHandler.loginKey = null;
						ItemHandler.loginState = -434430618;
					}

					// Reads the main response code. 29 and 45 store LoginResponse.code and move to
					// a state that reads extra bytes. 1 and 42 set a tick state and return, and 2
					// is success. 23 and 35 can retry, and 49 in the lobby stage waits. 15, 21, 52
					// and 53 each move to their own state, and any other code ends the attempt
					// with that code as the tick state.
					if (386746005 * ItemHandler.loginState == 94) {
						if (!InputState2.connection.getStream((byte) 92).available(1, 2018800781)) {
							if (guard == -1874707832) {
								return;
							}
							return;
						}

						InputState2.connection.getStream((byte) 30).read(InputState2.connection.inBuffer.data, 0, 1, (byte) 46);
						int response = InputState2.connection.inBuffer.readUnsignedByte((byte) -56);
						InputState2.connection.inBuffer.position = 0;
						if (21 == response) {
							if (guard == -1874707832) {
								return;
							}
							ItemHandler.loginState = -207549556;
						} else if (response != 29) {
							if (45 != response) {
								if (1 == response) {
									ItemHandler.loginState = 1630389070;
									AssetCache.setTickState(response, (byte) -96);
									return;
								}
								if (52 == response) {
									// Code 52 records LoginResponse.code, which state 221 later
									// uses as the tick state after showing the message.
									LoginResponse.code = 460973529 * response;
									ItemHandler.loginState = 1588167434;
								} else if (2 == response) {
									if (guard == -1874707832) {
										return;
									}
									// waitingForReset turns one success into another retry and
									// clears the flag, so the next success continues normally.
									if (ItemHandler.waitingForReset) {
										if (guard == -1874707832) {
											return;
										}
										ItemHandler.waitingForReset = false;
										ItemHandler.loginState = -722864822;
										return;
									}

									// A game-stage success clears every slot of
									// KvConstants.syncTracker before moving on. The lobby stage
									// moves on without touching it.
									if (ItemHandler.loginStage * 1836751545 == 202) {
										KvConstants.syncTracker.resetAllSlots(-1558981125);
										ItemHandler.loginState = -611203603;
									} else {
										ItemHandler.loginState = 184659426;
									}
								} else if (response == 15) {
									// Code 15 stores a fixed packetLength before moving on. State
									// 193 tests packetLength against -2 to decide whether a 2-byte
									// length must be read first.
									InputState2.connection.packetLength = 500014186;
									ItemHandler.loginState = -115219843;
								} else {
									// Code 23 retries without rotating the port while fewer than
									// three retries have been made. After that it falls through to
									// the general failure below.
									if (response == 23 && -1736180777 * ItemHandler.retryCount < 3) {
										if (guard == -1874707832) {
											return;
										}
										ItemHandler.retryTicks = 0;
										ItemHandler.retryCount -= 981063705;
										ItemHandler.loginState = -722864822;
										InputState2.connection.close(315997211);
										return;
									}
									if (42 == response) {
										if (guard == -1874707832) {
											return;
										}
										ItemHandler.loginState = 276989139;
										AssetCache.setTickState(response, (byte) -86);
										return;
									}
									// Code 49 in stage 156 outside gameState 10 leaves loginState
									// unchanged, so the next call reads another response byte. The
									// tick state is set only when worldFlags is not 52.
									if (156 == ItemHandler.loginStage * 1836751545 && 49 == response && client.gameState * 2033567995 != 10) {
										if (guard == -1874707832) {
											return;
										}
										if (1512154153 * ItemHandler.worldFlags != 52) {
											if (guard == -1874707832) {
												return;
											}
											AssetCache.setTickState(response, (byte) -126);
										}
										return;
									}
									// Code 35 switches to reconnect mode only when rememberLogin
									// is set, reconnect is not already on and
									// grandExchangeOfferWorldComparator is not -1. The connection
									// is then closed and retried, this time with the reconnect
									// packets.
									if (ItemHandler.rememberLogin) {
										if (guard == -1874707832) {
											throw new IllegalStateException();
										}
										if (!ItemHandler.autoReconnect) {
											if (guard == -1874707832) {
												throw new IllegalStateException();
											}
											if (-1 != ItemHandler.grandExchangeOfferWorldComparator * 803013737) {
												if (guard == -1874707832) {
													throw new IllegalStateException();
												}
												if (35 == response) {
													if (guard == -1874707832) {
														return;
													}
													ItemHandler.autoReconnect = true;
													ItemHandler.retryTicks = 0;
													ItemHandler.loginState = -722864822;
													InputState2.connection.close(125795189);
													return;
												}
											}
										}
									}
									if (53 != response) {
										ItemHandler.loginState = 1868715197;
										AssetCache.setTickState(response, (byte) 7);
										InputState2.connection.close(1154789811);
										ItemHandler.resetAfterDisconnect();
										return;
									}
									ItemHandler.loginState = 1061407103;
								}
							} else {
								if (guard == -1874707832) {
									throw new IllegalStateException();
								}
								LoginResponse.code = response * 460973529;
								ItemHandler.loginState = -868861236;
							}
						} else {
							LoginResponse.code = response * 460973529;
							ItemHandler.loginState = -868861236;
						}
					}

					// Reads one error byte into lastErrorCode and ends the attempt with tick state
					// 21.
					if (124 == 386746005 * ItemHandler.loginState) {
						if (guard == -1874707832) {
							return;
						}
						if (!InputState2.connection.getStream((byte) 12).available(1, 969727419)) {
							if (guard == -1874707832) {
								return;
							}
							return;
						}

						InputState2.connection.getStream((byte) 14).read(InputState2.connection.inBuffer.data, 0, 1, (byte) 20);
						ItemHandler.lastErrorCode = (InputState2.connection.inBuffer.data[0] & 255) * -1738930994;
						ItemHandler.loginState = 1868715197;
						AssetCache.setTickState(21, (byte) -84);
						InputState2.connection.close(1379534954);
						ItemHandler.resetAfterDisconnect();
						return;
					}

					// The two bytes form an unsigned big-endian value. Example: 0x01 and 0x2C give
					// (1 << 8) + 44 = 300 in selectedSlot.
					if (207 == ItemHandler.loginState * 386746005) {
						if (guard == -1874707832) {
							return;
						}
						if (!InputState2.connection.getStream((byte) 78).available(2, 672028358)) {
							if (guard == -1874707832) {
								return;
							}
							return;
						}

						InputState2.connection.getStream((byte) 120).read(InputState2.connection.inBuffer.data, 0, 2, (byte) 112);
						ItemHandler.selectedSlot = 1402889933 * (((InputState2.connection.inBuffer.data[0] & 255) << 8) + (InputState2.connection.inBuffer.data[1] & 255));
						ItemHandler.loginState = -434430618;
						return;
					}

					// Reads a 4-byte int into selectedRegion and ends the attempt with tick state
					// 53.
					if (386746005 * ItemHandler.loginState == 235) {
						if (guard == -1874707832) {
							return;
						}
						if (!InputState2.connection.getStream((byte) 57).available(4, 921047314)) {
							if (guard == -1874707832) {
								return;
							}
							return;
						}

						InputState2.connection.getStream((byte) 104).read(InputState2.connection.inBuffer.data, 0, 4, (byte) 19);
						ItemHandler.selectedRegion = InputState2.connection.inBuffer.readInt(1581477001) * -857820135;
						InputState2.connection.inBuffer.position = 0;
						ItemHandler.loginState = 1868715197;
						AssetCache.setTickState(53, (byte) -67);
						InputState2.connection.close(751093790);
						ItemHandler.resetAfterDisconnect();
						return;
					}

					// Accepts only codes 29 and 45 and throws for any other. 29 reads one byte
					// into keyValue. 45 reads three: keyValue from the first and lastErrorCode as
					// (b1 << 8) + b2, so 0x02 0x05 gives 517. Both cases end the attempt with the
					// code as the tick state.
					if (188 == ItemHandler.loginState * 386746005) {
						if (guard == -1874707832) {
							return;
						}
						if (29 == -1995421079 * LoginResponse.code) {
							if (!InputState2.connection.getStream((byte) 49).available(1, 1737248090)) {
								if (guard == -1874707832) {
									return;
								}
								return;
							}

							InputState2.connection.getStream((byte) 83).read(InputState2.connection.inBuffer.data, 0, 1, (byte) 24);
							ItemHandler.keyValue = -1242809389 * (InputState2.connection.inBuffer.data[0] & 255);
						} else {
							if (LoginResponse.code * -1995421079 != 45) {
								throw new IllegalStateException();
							}
							if (guard == -1874707832) {
								throw new IllegalStateException();
							}
							if (!InputState2.connection.getStream((byte) 15).available(3, 155462280)) {
								return;
							}

							InputState2.connection.getStream((byte) 74).read(InputState2.connection.inBuffer.data, 0, 3, (byte) 57);
							ItemHandler.keyValue = (InputState2.connection.inBuffer.data[0] & 255) * -1242809389;
							ItemHandler.lastErrorCode = 1670637127 * ((InputState2.connection.inBuffer.data[2] & 255) + ((InputState2.connection.inBuffer.data[1] & 255) << 8));
						}

						ItemHandler.loginState = 1868715197;
						AssetCache.setTickState(LoginResponse.code * -1995421079, (byte) -17);
						InputState2.connection.close(-592655791);
						ItemHandler.resetAfterDisconnect();
						return;
					}

					// Reads the 2-byte length of a text message into LoginMessageInfo.length for
					// the next state.
					if (210 == 386746005 * ItemHandler.loginState) {
						if (guard == -1874707832) {
							throw new IllegalStateException();
						}
						if (!InputState2.connection.getStream((byte) 21).available(2, 944983067)) {
							if (guard == -1874707832) {
								return;
							}
							return;
						}

						InputState2.connection.getStream((byte) 41).read(InputState2.connection.inBuffer.data, 0, 2, (byte) 100);
						InputState2.connection.inBuffer.position = 0;
						LoginMessageInfo.length = InputState2.connection.inBuffer.readUnsignedShort((byte) -98) * 234896219;
						InputState2.connection.inBuffer.position = 0;
						ItemHandler.loginState = 669198121;
						return;
					}

					if (386746005 * ItemHandler.loginState == 221) {
						if (guard == -1874707832) {
							throw new IllegalStateException();
						}
						if (!InputState2.connection.getStream((byte) 37).available(-1419936557 * LoginMessageInfo.length, 1502421938)) {
							if (guard == -1874707832) {
								return;
							}
							return;
						}

						InputState2.connection.getStream((byte) 24).read(InputState2.connection.inBuffer.data, 0, LoginMessageInfo.length * -1419936557, (byte) 70);
						InputState2.connection.inBuffer.position = 0;
						// The array is one byte longer than the message. Java zero-fills new
						// arrays, so a 0 byte follows the copied text when readNullableString
						// parses it.
						byte[] message = new byte[LoginMessageInfo.length * -1419936557 + 1];
						InputState2.connection.inBuffer.readBytesRange(message, 0, LoginMessageInfo.length * -1419936557, -245107135);
						InputState2.connection.inBuffer.position = 0;
						ChatService.showMessage(new ByteBuffer2(message).readNullableString(1703023179), true, client.autoLogin, (byte) -65);
						AssetCache.setTickState(-1995421079 * LoginResponse.code, (byte) -95);
						// In stage 156 outside gameState 10 the connection stays open and the
						// handshake continues. Otherwise the attempt ends after the message is
						// shown.
						if (156 == 1836751545 * ItemHandler.loginStage && 10 != client.gameState * 2033567995) {
							if (guard == -1874707832) {
								throw new IllegalStateException();
							}
							ItemHandler.loginState = -434430618;
							return;
						}

						ItemHandler.loginState = 1868715197;
						InputState2.connection.close(-1361971665);
						ItemHandler.resetAfterDisconnect();
						return;
					}

					// Reads the 2-byte length of the var packet into packetLength.
					if (241 == ItemHandler.loginState * 386746005) {
						if (!InputState2.connection.getStream((byte) 122).available(2, 1781141124)) {
							return;
						}

						InputState2.connection.getStream((byte) 59).read(InputState2.connection.inBuffer.data, 0, 2, (byte) 49);
						InputState2.connection.inBuffer.position = 0;
						InputState2.connection.packetLength = InputState2.connection.inBuffer.readUnsignedShort((byte) -36) * -250007093;
						ItemHandler.loginState = 1649720576;
					}

					if (386746005 * ItemHandler.loginState == 256) {
						if (!InputState2.connection.getStream((byte) 48).available(-1117033501 * InputState2.connection.packetLength, 135732242)) {
							return;
						}

						InputState2.connection.getStream((byte) 110).read(InputState2.connection.inBuffer.data, 0, -1117033501 * InputState2.connection.packetLength, (byte) 22);
						InputState2.connection.inBuffer.position = 0;
						boolean sendContinue;
						// The first byte is a flag for whether to send finishLogin. Every
						// remaining byte up to packetSize is decoded as key/value entries into
						// the settings' var store (KvConstants.syncTracker).
						if (InputState2.connection.inBuffer.readUnsignedByte((byte) -84) == 1) {
							if (guard == -1874707832) {
								throw new IllegalStateException();
							}
							sendContinue = true;
						} else {
							sendContinue = false;
						}

						// Entries are decoded until position reaches packetLength, and each is
						// stored in syncTracker.store under its key.
						while (126215893 * InputState2.connection.inBuffer.position < -1117033501 * InputState2.connection.packetLength) {
							DecodedItem entry = Registry.varCodec.readValue(InputState2.connection.inBuffer, -1587166289);
							KvConstants.syncTracker.store.put(1459219943 * entry.key, entry.value, (byte) -19);
						}

						// With the flag set, finishLogin is sent and the state becomes the one a
						// lobby success uses. Without it, the state becomes the one a game success
						// uses.
						if (sendContinue) {
							Packet packet = PacketAllocator.allocate(-2033156462);
							packet.buffer.writeByte(ClientConfig2.finishLogin.id * -381598381, -701065137);
							InputState2.connection.send(packet, (byte) 13);
							InputState2.connection.flush(182770636);
							ItemHandler.loginState = 184659426;
						} else {
							ItemHandler.loginState = -611203603;
						}
					}

					// Reads the one-byte length of the server info block into
					// ClientHelper.infoLength.
					if (138 == ItemHandler.loginState * 386746005) {
						if (!InputState2.connection.getStream((byte) 33).available(1, 313113537)) {
							if (guard == -1874707832) {
								throw new IllegalStateException();
							}
							return;
						}

						InputState2.connection.getStream((byte) 126).read(InputState2.connection.inBuffer.data, 0, 1, (byte) 117);
						ClientHelper.infoLength = 1492416449 * (InputState2.connection.inBuffer.data[0] & 255);
						ItemHandler.loginState = 938300819;
					}

					// Parses the server info block. The game stage reads a short layout and pushes
					// the members flag to both worlds, the item loader and the default buffer.
					// Other stages read a longer layout with login history, credits, the display
					// name and the assigned server, and start an AddressLookup thread on the last
					// address.
					if (386746005 * ItemHandler.loginState == 143) {
						Buffer in = InputState2.connection.inBuffer;

						serverInfoRead: {
							if (202 == 1836751545 * ItemHandler.loginStage) {
								if (guard == -1874707832) {
									throw new IllegalStateException();
								}
								if (!InputState2.connection.getStream((byte) 67).available(1066637377 * ClientHelper.infoLength, 1650512733)) {
									if (guard == -1874707832) {
										throw new IllegalStateException();
									}
									return;
								}

								InputState2.connection.getStream((byte) 111).read(in.data, 0, ClientHelper.infoLength * 1066637377, (byte) 17);
								in.position = 0;
								client.pendingActions = in.readUnsignedByte((byte) 88) * -456176261;
								client.playerMod = in.readUnsignedByte((byte) 86) * 965719365;
								client.memberAccount = in.readUnsignedByte((byte) -35) == 1;
								client.recoveryPending = in.readUnsignedByte((byte) 72) == 1;
								boolean subscriptionActive;
								if (in.readUnsignedByte((byte) 105) == 1) {
									if (guard == -1874707832) {
										throw new IllegalStateException();
									}
									subscriptionActive = true;
								} else {
									subscriptionActive = false;
								}
								client.subscriptionActive = subscriptionActive;
								client.quickChatOnly = in.readUnsignedByte((byte) -86) == 1;
								client.playerIndex = in.readUnsignedShort((byte) -16) * -63405905;
								boolean blockAds;
								if (in.readUnsignedByte((byte) 39) == 1) {
									if (guard == -1874707832) {
										return;
									}
									blockAds = true;
								} else {
									blockAds = false;
								}
								client.blockAds = blockAds;
								ClientUtil.pendingCount = in.readSignedShort((byte) -38) * 354675351;
								boolean membersWorld;
								if (in.readUnsignedByte((byte) -3) == 1) {
									if (guard == -1874707832) {
										return;
									}
									membersWorld = true;
								} else {
									membersWorld = false;
								}
								client.membersWorld = membersWorld;
								TileUpdateBuilder.serverMessage = in.readNullableString(1703023179);
								client.world.getOptions(-914078268).setMembers(client.membersWorld, 943746834);
								Page.current.getWorld((byte) 5).getOptions(-747625800).setMembers(client.membersWorld, 2136726921);
								ItemRegistry.loader.setEnabled(client.membersWorld, 442381377);
								Renderer.defaultBuffer.setActiveChecked(client.membersWorld, 35001);
							} else {
								if (!InputState2.connection.getStream((byte) 124).available(1066637377 * ClientHelper.infoLength, 173050375)) {
									if (guard == -1874707832) {
										throw new IllegalStateException();
									}
									return;
								}

								InputState2.connection.getStream((byte) 37).read(in.data, 0, 1066637377 * ClientHelper.infoLength, (byte) 33);
								in.position = 0;
								client.pendingActions = in.readUnsignedByte((byte) -17) * -456176261;
								client.playerMod = in.readUnsignedByte((byte) 43) * 965719365;
								boolean memberAccount;
								if (in.readUnsignedByte((byte) 49) == 1) {
									if (guard == -1874707832) {
										return;
									}
									memberAccount = true;
								} else {
									memberAccount = false;
								}
								client.memberAccount = memberAccount;
								ClientUtil.pendingCount = in.readSignedShort((byte) 35) * 354675351;
								ViewportState.localPlayer.privilege = (byte) in.readUnsignedByte((byte) 28);
								boolean recoveryPending;
								if (in.readUnsignedByte((byte) -24) == 1) {
									if (guard == -1874707832) {
										return;
									}
									recoveryPending = true;
								} else {
									recoveryPending = false;
								}
								client.recoveryPending = recoveryPending;
								client.subscriptionActive = in.readUnsignedByte((byte) 27) == 1;
								GameBootstrap.serverTime = in.readLong(1076785019) * -8611941106949085543L;
								// timeOffset is serverTime minus Clock.now minus a var-length long
								// from the packet. Example: serverTime 10,000, now 9,000 and a
								// read value of 200 give 800.
								TimeSync.timeOffset = (GameBootstrap.serverTime * 1384331996960378281L - Clock.now(-1428246859) - in.readVarLong(-1607658449)) * 6270236872556514149L;
								int flags = in.readUnsignedByte((byte) -73);
								// Bit 0 of flags sets blockAds and bit 1 sets recoveryFlag, so
								// flags 3 sets both.
								client.blockAds = 0 != (flags & 1);
								AccountFlags.recoveryFlag = (flags & 2) != 0;
								SlotType.lastLoginDate = in.readInt(1334026024) * -1092818717;
								ChannelSampler.lastLoginAddress = in.readInt(1848381705) * -1612270845;
								ConnectTask.retryCount = in.readUnsignedShort((byte) -95) * 1130501765;
								KvConstants.recoveryDays = in.readUnsignedShort((byte) -118) * 824612907;
								ChannelSampler.lastLoginDays = in.readUnsignedShort((byte) -112) * 1045651435;
								LobbyAddress.lastAddress = in.readInt(1290237813) * -1395833791;
								LookupTasks.addressLookup = new AddressLookup(LobbyAddress.lastAddress * 1814088641);
								Thread lookupThread = new Thread(LookupTasks.addressLookup);
								lookupThread.start();
								LoginExtras.graceDays = in.readUnsignedByte((byte) -39) * -691135299;
								CreditInfo.credits = in.readUnsignedShort((byte) -114) * 2117314685;
								MembershipInfo.days = in.readUnsignedShort((byte) -51) * -1744257969;
								boolean dobRequested;
								if (in.readUnsignedByte((byte) 1) == 1) {
									if (guard == -1874707832) {
										return;
									}
									dobRequested = true;
								} else {
									dobRequested = false;
								}
								SceneUtil.dobRequested = dobRequested;
								// entity and sameEntity are both the local player, so the name
								// ends up on it and on WrappedException.displayName.
								Npc entity = ViewportState.localPlayer;
								Npc sameEntity = ViewportState.localPlayer;
								String name = in.readString(-437499001);
								WrappedException.displayName = name;
								sameEntity.name = name;
								entity.name = name;
								GlobalState.globalValue = in.readUnsignedByte((byte) -17) * 883049841;
								MapRegionLoader.worldOffset = in.readInt(2100187065) * 1267550553;
								Console.assignedServer = new SettingValue();
								Console.assignedServer.id = in.readUnsignedShort((byte) -68) * 1879485487;
								// An id read as 65535 is replaced with the constant below instead
								// of being kept.
								if (-146662705 * Console.assignedServer.id == 65535) {
									Console.assignedServer.id = -1879485487;
								}

								Console.assignedServer.host = in.readString(-437499001);
								// Outside the live environment, both ports of the assigned server
								// are derived from its id.
								if (ConnectionState.current != ConnectionState.live) {
									if (guard == -1874707832) {
										throw new IllegalStateException();
									}
									Console.assignedServer.port = -267703443 * Console.assignedServer.id - 228911936;
									Console.assignedServer.securePort = 82058704 + -1379586745 * Console.assignedServer.id;
								}

								// The world refresh is skipped in the beta environment, and in the
								// preview environment for accounts with rights of 2 or more, as in
								// ItemHandler's copy of this reply.
								if (ConnectionState.current != ConnectionState.beta) {
									if (guard == -1874707832) {
										return;
									}
									if (ConnectionState.preview == ConnectionState.current) {
										if (guard == -1874707832) {
											throw new IllegalStateException();
										}
										if (1155697075 * client.pendingActions >= 2) {
											break serverInfoRead;
										}
									}
									if (Console.gameServer.isSameAs(Console.lastServer, -539900352)) {
										WorldSwitcher.refresh((byte) -40);
									}
								}
							}
						}

						// zap runs when the account is a member without an active subscription, or
						// when blockAds is set. Otherwise unzap runs. A failed unzap is ignored,
						// and a failed zap in applet mode falls back to showing a document through
						// the applet context.
						scriptCallDone: {
							zapCall: {
								if (client.memberAccount) {
									if (guard == -1874707832) {
										throw new IllegalStateException();
									}
									if (!client.subscriptionActive) {
										break zapCall;
									}
								}
								if (!client.blockAds) {
									try {
										JsBridge.callNoArgsChecked(AppletHolder.applet, "unzap", -98730341);
										break scriptCallDone;
									} catch (Throwable e) {
										break scriptCallDone;
									}
								}
							}
							try {
								JsBridge.callNoArgsChecked(AppletHolder.applet, "zap", -98730341);
							} catch (Throwable e) {
								if (client.appletMode) {
									if (guard == -1874707832) {
										throw new IllegalStateException();
									}
									try {
										AppletHolder.applet.getAppletContext().showDocument(new URL(AppletHolder.applet.getCodeBase(), "blank.ws"), "tbi");
									} catch (Exception ignored) {
									}
								}
							}
						}

						// The loading screen is refreshed only in the live environment.
						if (ConnectionState.live == ConnectionState.current) {
							if (guard == -1874707832) {
								return;
							}
							ScriptOp.loadingScreen.refresh((byte) -32);
						}

						// A lobby-stage login ends here with tick state 2: the login screen
						// closes, client state 12 is set and packetType is cleared. The game stage
						// instead moves on to read the first server packet.
						if (ItemHandler.loginStage * 1836751545 != 202) {
							ItemHandler.loginState = 1868715197;
							AssetCache.setTickState(2, (byte) -111);
							LoginScreen.close((byte) 7);
							ModelLocation.updateClientState(12, (byte) 19);
							InputState2.connection.packetType = null;
							return;
						}
						if (guard == -1874707832) {
							return;
						}

						ItemHandler.loginState = -342100905;
					}

					// Reads the 3-byte packet header into the start of inBuffer.
					if (163 == ItemHandler.loginState * 386746005) {
						if (guard == -1874707832) {
							throw new IllegalStateException();
						}
						if (!InputState2.connection.getStream((byte) 26).available(3, 590798457)) {
							if (guard == -1874707832) {
								throw new IllegalStateException();
							}
							return;
						}

						InputState2.connection.getStream((byte) 32).read(InputState2.connection.inBuffer.data, 0, 3, (byte) 109);
						ItemHandler.loginState = 607644979;
					}

					// If the opcode needs more room, one more byte is read into index 3, right
					// after the header. The opcode then selects packetType from the server packet
					// table, and the 2-byte length follows.
					if (175 == 386746005 * ItemHandler.loginState) {
						if (guard == -1874707832) {
							throw new IllegalStateException();
						}
						Buffer in = InputState2.connection.inBuffer;
						in.position = 0;
						if (in.hasLargeOpcode((short) 438)) {
							if (guard == -1874707832) {
								throw new IllegalStateException();
							}
							if (!InputState2.connection.getStream((byte) 109).available(1, 1806809009)) {
								return;
							}

							InputState2.connection.getStream((byte) 110).read(in.data, 3, 1, (byte) 23);
						}

						InputState2.connection.packetType = ClientHelper.getServerPackets((byte) 59)[in.readOpcode(-16711936)];
						InputState2.connection.packetLength = in.readUnsignedShort((byte) -33) * -250007093;
						ItemHandler.loginState = 1330509801;
					}

					// Reads the payload, decodes its front through PacketDecoder, copies the
					// remaining bytes into rest and queues them on client.world. They are queued
					// as worldSync for rebuildRegion and as lobbySync otherwise. Position is moved
					// past the copied bytes before the length check.
					if (ItemHandler.loginState * 386746005 == 157) {
						if (!InputState2.connection.getStream((byte) 123).available(-1117033501 * InputState2.connection.packetLength, 520460869)) {
							return;
						}

						InputState2.connection.getStream((byte) 83).read(InputState2.connection.inBuffer.data, 0, InputState2.connection.packetLength * -1117033501, (byte) 79);
						InputState2.connection.inBuffer.position = 0;
						int expected = InputState2.connection.packetLength * -1117033501;
						ItemHandler.loginState = 1868715197;
						AssetCache.setTickState(2, (byte) -40);
						FontRenderer.reset(271210198);
						PacketDecoder.decode(InputState2.connection.inBuffer, -1688921607);
						int remaining = expected - InputState2.connection.inBuffer.position * 126215893;
						Buffer rest = new Buffer(remaining);
						System.arraycopy(InputState2.connection.inBuffer.data, InputState2.connection.inBuffer.position * 126215893, rest.data, 0, remaining);
						InputState2.connection.inBuffer.position += -2044845443 * remaining;
						if (PacketTypes.rebuildRegion == InputState2.connection.packetType) {
							if (guard == -1874707832) {
								return;
							}
							client.world.enqueue(new ModelDecoder2(MessageKind.worldSync, rest), (byte) 68);
						} else {
							client.world.enqueue(new ModelDecoder2(MessageKind.lobbySync, rest), (byte) -26);
						}

						if (expected != 126215893 * InputState2.connection.inBuffer.position) {
							if (guard == -1874707832) {
								return;
							}
							throw new RuntimeException(126215893 * InputState2.connection.inBuffer.position + " " + expected);
						}

						InputState2.connection.packetType = null;
						return;
					}

					// Any state not handled above ends the call here.
					if (386746005 * ItemHandler.loginState != 193) {
						return;
					}
					if (guard == -1874707832) {
						throw new IllegalStateException();
					}

					// A packetLength of -2 makes the length come from a 2-byte prefix, which is
					// read first.
					if (-2 == InputState2.connection.packetLength * -1117033501) {
						if (guard == -1874707832) {
							throw new IllegalStateException();
						}
						if (!InputState2.connection.getStream((byte) 12).available(2, 26067963)) {
							return;
						}

						InputState2.connection.getStream((byte) 16).read(InputState2.connection.inBuffer.data, 0, 2, (byte) 71);
						InputState2.connection.inBuffer.position = 0;
						InputState2.connection.packetLength = InputState2.connection.inBuffer.readUnsignedShort((byte) -19) * -250007093;
					}

					if (!InputState2.connection.getStream((byte) 10).available(InputState2.connection.packetLength * -1117033501, 1687512892)) {
						return;
					}

					// Reads the whole payload, sets tick state 15, resets client state and reloads
					// DualCache before PacketDecoder parses it. Decoding must end exactly at the
					// payload length, or a RuntimeException reports both positions.
					InputState2.connection.getStream((byte) 36).read(InputState2.connection.inBuffer.data, 0, InputState2.connection.packetLength * -1117033501, (byte) 65);
					InputState2.connection.inBuffer.position = 0;
					int expected = -1117033501 * InputState2.connection.packetLength;
					ItemHandler.loginState = 1868715197;
					AssetCache.setTickState(15, (byte) -24);
					ClientUtil.resetClientState(1071534849);
					DualCache.reload(true, 1464501289);
					PacketDecoder.decode(InputState2.connection.inBuffer, -1378491642);
					if (InputState2.connection.inBuffer.position * 126215893 != expected) {
						if (guard == -1874707832) {
							return;
						}
						throw new RuntimeException(InputState2.connection.inBuffer.position * 126215893 + " " + expected);
					}

					InputState2.connection.packetType = null;
					return;
				} catch (IOException e) {
					InputState2.connection.close(-1236377513);
					if (-1736180777 * ItemHandler.retryCount < 3) {
						if (guard == -1874707832) {
							throw new IllegalStateException();
						}
						if (ItemHandler.loginStage * 1836751545 == 202) {
							Console.gameServer.rotatePort(-1992897992);
						} else {
							Console.lobbyServer.rotatePort(1238126588);
						}

						ItemHandler.retryTicks = 0;
						ItemHandler.retryCount -= 981063705;
						ItemHandler.loginState = -722864822;
						return;
					}

					ItemHandler.loginState = 1868715197;
					AssetCache.setTickState(-4, (byte) -7);
					ItemHandler.resetAfterDisconnect();
					return;
				}
			}
		}
		catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "f.l(" + ')');
		}
	}

	// Saves the current frame and enters the called script, moving its arguments into new locals.
	static final void pushScriptFrame(ScriptState frame, byte guard) {
		// The callee is the definition named by the operand at pc. Its arguments are the top
		// entries of each stack, copied in order into the first locals. Example: with intStackSize
		// 10 and intArgCount 3, intStack[7..9] become intLocals[0..2]. The stacks then shrink by
		// the argument counts, and the caller's script, pc and locals are saved in a SavedFrame.
		try {
			ScriptDataReader script = RegionLoader.loadDefinition(frame.intOperands[frame.pc * 1798300503], (byte) 0);
			// A missing definition throws before any stack is touched.
			if (null == script) {
				throw new RuntimeException();
			} else {
				// Each locals array is sized by the callee's local count, so every argument count
				// must fit within its matching local count for the copies below to stay in bounds.
				int[] intLocals = new int[script.localIntCount * 419808827];
				Object[] objectLocals = new Object[script.localObjCount * 106175173];
				long[] longLocals = new long[script.longLocalCount * -232957583];

				int index;
				for (index = 0; index < script.intArgCount * 1228094803; ++index) {
					intLocals[index] = frame.intStack[index + (frame.intStackSize * -117934955 - script.intArgCount * 1228094803)];
				}

				for (index = 0; index < -1220125453 * script.objectArgCount; ++index) {
					if (guard >= 8) {
						return;
					}

					objectLocals[index] = frame.objectStack[index + (frame.objectStackSize * -611591393 - -1220125453 * script.objectArgCount)];
				}

				for (index = 0; index < script.longArgCount * 1215572667; ++index) {
					if (guard >= 8) {
						return;
					}

					longLocals[index] = frame.longStack[index + (frame.longStackSize * -2099462893 - 1215572667 * script.longArgCount)];
				}

				frame.intStackSize -= script.intArgCount * 1144866887;
				frame.objectStackSize -= -1208182867 * script.objectArgCount;
				frame.longStackSize -= script.longArgCount * -714385223;
				SavedFrame saved = new SavedFrame();
				saved.script = frame.script;
				saved.pc = frame.pc * 656797865;
				saved.intLocals = frame.intLocals;
				saved.objectLocals = frame.objectLocals;
				saved.longLocals = frame.longLocals;
				// Call depth is bounded by frames.length. A full array throws before the caller's
				// script and locals are replaced.
				if (1977405327 * frame.frameDepth >= frame.frames.length) {
					throw new RuntimeException();
				} else {
					// frameDepth is raised first and the saved frame is stored at the new depth
					// minus one, so the first call fills frames[0].
					frame.frames[(frame.frameDepth += 319647599) * 1977405327 - 1] = saved;
					frame.script = script;
					// The callee's opcode and operand arrays replace the caller's, and pc is
					// reset, so the interpreter continues inside the callee with the new locals.
					frame.opcodes = frame.script.values;
					frame.intOperands = frame.script.intValues;
					frame.pc = 432818073;
					frame.intLocals = intLocals;
					frame.objectLocals = objectLocals;
					frame.longLocals = longLocals;
				}
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "f.am(" + ')');
		}
	}

	/**
	 * Sets each listed graphics option to a fixed value, disables toolkit effects when active,
	 * then applies the mode switch. The settings window is refreshed at the end.
	 */
	// The payload of each pending sync packet the game tick sends while IndexMatcher.hasPending
	// (GameLoop.update): not in this part of the program.
	static void writeData(Buffer buffer, int guard) {
		throw new UnsupportedOperationException("the sync packet's payload is not in this part of the program");
	}

	/**
	 * Most options are forced to 1 or 0. cpuUsage instead takes its value from
	 * GameConfig2.defaults.
	 */
	public static void resetAllCaches(int guard) {
		try {
			RecordReader.sharedReader.setOption(RecordReader.sharedReader.textureQuality, 1, 126215893);
			RecordReader.sharedReader.setOption(RecordReader.sharedReader.lightingDetail, 1, 126215893);
			RecordReader.sharedReader.setOption(RecordReader.sharedReader.textureDetail, 1, 126215893);
			RecordReader.sharedReader.setOption(RecordReader.sharedReader.waterDetail, 1, 126215893);
			RecordReader.sharedReader.setOption(RecordReader.sharedReader.antiAliasing, 0, 126215893);
			RecordReader.sharedReader.setOption(RecordReader.sharedReader.shadows, 0, 126215893);
			RecordReader.sharedReader.setOption(RecordReader.sharedReader.groundBlending, 0, 126215893);
			RecordReader.sharedReader.setOption(RecordReader.sharedReader.flickeringLights, 0, 126215893);
			RecordReader.sharedReader.setOption(RecordReader.sharedReader.bloom, 0, 126215893);
			RecordReader.sharedReader.setOption(RecordReader.sharedReader.particles, 0, 126215893);
			RecordReader.sharedReader.setOption(RecordReader.sharedReader.ambientOcclusion, 0, 126215893);
			RecordReader.sharedReader.setOption(RecordReader.sharedReader.depthOfField, 0, 126215893);
			RecordReader.sharedReader.setOption(RecordReader.sharedReader.idleAnimations, 0, 126215893);
			RecordReader.sharedReader.setOption(RecordReader.sharedReader.objectDetail, 0, 126215893);
			RecordReader.sharedReader.setOption(RecordReader.sharedReader.skyboxes, 0, 126215893);
			RecordReader.sharedReader.setOption(RecordReader.sharedReader.cpuUsage, 70298991 * GameConfig2.defaults.value, 126215893);
			RecordReader.sharedReader.setOption(RecordReader.sharedReader.fog, 0, 126215893);
			// Effects are disabled only when a toolkit exists, is active and reports effects.
			if (null != CacheRegistry2.toolkit && CacheRegistry2.toolkit.isActive()) {
				if (guard == 394523315) {
					throw new IllegalStateException();
				}

				if (CacheRegistry2.toolkit.hasEffects()) {
					if (guard == 394523315) {
						return;
					}

					CacheRegistry2.toolkit.disableEffects();
				}
			}

			RecordReader.sharedReader.setOption(RecordReader.sharedReader.groundDecoration, 0, 126215893);
			RecordReader.sharedReader.setOption(RecordReader.sharedReader.customCursors, 0, 126215893);
			ArchiveStore.apply(-504520265);
			// removeRoofs and screenMode are set after ArchiveStore.apply, so that call still sees
			// their earlier values.
			RecordReader.sharedReader.setOption(RecordReader.sharedReader.removeRoofs, 2, 126215893);
			RecordReader.sharedReader.setOption(RecordReader.sharedReader.screenMode, 2, 126215893);
			// ModelLocation and the current scene are refreshed only after every option has been
			// written, and settingsDirty then marks the settings as changed.
			ModelLocation.refresh((byte) -7);
			client.world.getSceneAt((byte) 56).refresh((byte) -16);
			client.settingsDirty = true;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "f.d(" + ')');
		}
	}
}
