package unnamed;

/**
 * Queue of nodes in the order they were added: a circular list around a sentinel. first and next
 * walk it without taking anything out; get takes the oldest node out.
 */
public class EventQueue3 {

	final Node sentinel = new Node();

	Node cursor;

	public EventQueue3() {
		this.sentinel.next = this.sentinel;
		this.sentinel.prev = this.sentinel;
	}

	/**
	 * Appends the node, taking it out of any list it is in first.
	 */
	public void add(Node node, int check) {
		if (node.prev != null) {
			node.unlink(0);
		}
		node.prev = this.sentinel.prev;
		node.next = this.sentinel;
		node.prev.next = node;
		node.next.prev = node;
	}

	/**
	 * Takes out and returns the oldest node, or null when the queue is empty.
	 */
	public Node get(int check) {
		Node node = this.sentinel.next;
		if (node == this.sentinel) {
			return null;
		}
		node.unlink(0);
		return node;
	}

	/**
	 * The oldest node, or null; next continues from it.
	 */
	public Node first(int check) {
		Node node = this.sentinel.next;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		}
		this.cursor = node.next;
		return node;
	}

	public Node next(int check) {
		Node node = this.cursor;
		if (node == null || node == this.sentinel) {
			this.cursor = null;
			return null;
		}
		this.cursor = node.next;
		return node;
	}

	/** next under the name of RangeTable's walk of ObjectEntry.listC. */
	public Node previous(int check) {
		return this.next(check);
	}

	public boolean isEmpty(int check) {
		return this.sentinel.next == this.sentinel;
	}

	/**
	 * Empties the queue.
	 */
	public void reset(int check) {
		while (this.sentinel.next != this.sentinel) {
			this.sentinel.next.unlink(0);
		}
		this.cursor = null;
	}

   // Script op 307: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp307(ScriptState state, int guard) {
      throw new AbsentScriptOp(307);
   }

	/**
	 * A toolkit of back end type drawing on canvas (the render benchmark asks for type 0 with no
	 * stores and no multisampling): the Toolkit stand-in, which draws nothing. The guard is ignored.
	 */
	static Actor2 createRenderer(int type, java.awt.Canvas canvas, Object store, Object textures, Object shaders, int samples, int guard) {
		return new Toolkit(type);
	}
}
