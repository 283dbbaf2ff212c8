/*
 * One set of fields serves three roles, chosen by the constructor. Built over an XmlTokenizer
 * (kind 0), it is a StAX-style pull cursor: next drives the tokenizer, position holds the phase (0
 * prolog, 1 element tree, 2 after the root, 3 ended), state the current event code, text the
 * current name and previous the DOCTYPE name. Built over a byte array (kind 1), state and position
 * are the read and write offsets of an 8192-byte segment, info marks it shared and owner marks it
 * writable. text and previous also act as next and previous links of a ring of such segments.
 */
package app.xml;

import config.BaseConfig;

import errors.StreamParseException;

import java.io.IOException;
import java.util.NoSuchElementException;

import scanner.AttributeTable;
import scanner.QualifiedName;
import scanner.XmlTokenizer;

public final class XmlCursor {
	public final Object source;
	public Object text;
	public boolean info;
	public Object previous;
	public final boolean owner;
	public int state;
	public int position;
	public final int kind;
	
	/**
	 * Starts at event 7, START_DOCUMENT, with position left at 0, the prolog phase.
	 */
	public XmlCursor(XmlTokenizer r) {
		this.kind = 0;
		this.source = r;
		this.state = 7;
		BaseConfig cfg = r.config;
		this.info = cfg.hasFlag(2);
		this.owner = !cfg.hasFlag(2048);
	}
	
	/**
	 * A new writable segment with both offsets at zero, so it holds no bytes.
	 */
	public XmlCursor() {
		this.kind = 1;
		this.source = new byte[8192];
		this.owner = true;
		this.info = false;
	}
	
	/**
	 * A shared, read-only view over another segment's bytes from startOffset up to pos.
	 */
	public XmlCursor(byte[] buf, int startOffset, int pos) {
		this.kind = 1;
		this.source = buf;
		this.state = startOffset;
		this.position = pos;
		this.info = true;
		this.owner = false;
	}
	
	/**
	 * Returns null when there are no attributes or none matches; otherwise it finds the
	 * attribute's index and slices its value out of one joined string of all values.
	 */
	public String getAttributeValue(String namespace, String localName) {
		if (this.state != 1) {
			throw new IllegalStateException("Current state not START_ELEMENT");
		}
		XmlTokenizer tokenizer = (XmlTokenizer)this.source;
		String value = null;
		if (tokenizer.attributeCount >= 1) {
			AttributeTable attributes = tokenizer.attributes;
			int hashSize = attributes.hashSize;
			int index = -1;
			if (hashSize < 1) {
				int count = attributes.count;
				for (int i = 0; i < count; ++i) {
					if (attributes.names[i].matches(namespace, localName)) {
						index = i;
						break;
					}
				}
			} else {
				int hash = localName.hashCode();
				// Slots hold index plus one, so a slot of 0 means the attribute is absent.
				int ix = attributes.hashArea[hash & (hashSize - 1)];
				if (ix > 0) {
					--ix;
					if (attributes.names[ix].matches(namespace, localName)) {
						index = ix;
					} else {
						// Hash collision: search the spill area
						int len = attributes.spillEnd;
						// Past hashSize, the spill area holds (hash, index) pairs up to spillEnd.
						for (ix = hashSize; ix < len; ix += 2) {
							int[] spill = attributes.hashArea;
							if (spill[ix] == hash) {
								int ix2 = spill[ix + 1];
								if (attributes.names[ix2].matches(namespace, localName)) {
									index = ix2;
									break;
								}
							}
						}
					}
				}
			}
			if (index >= 0) {
				int count = attributes.count;
				String allVals = attributes.allValues;
				// valueOffsets holds each value's end offset, so the last one is the joined
				// length; the joined string is built once and cached.
				if (allVals == null) {
					int len = attributes.valueOffsets[count - 1];
					String joined;
					if (len == 0) {
						joined = "";
					} else {
						joined = new String(attributes.valueChars, 0, len);
					}
					allVals = joined;
					attributes.allValues = allVals;
				}
				String found = allVals;
				if (index == 0) { // first element needs separate handling
					if (count == 1) {
						found = allVals;
					} else {
						int len = attributes.valueOffsets[0];
						if (len == 0) {
							found = "";
						} else {
							found = allVals.substring(0, len);
						}
					}
				} else {
					// Example: values "ab", "" and "c" join to "abc" with offsets [2, 2, 3]; index
					// 1 yields "" and index 2 yields "c".
					int[] offsets = attributes.valueOffsets;
					int offset = offsets[index - 1];
					int end = offsets[index];
					if (offset == end) { // special case, empty
						found = "";
					} else {
						found = allVals.substring(offset, end);
					}
				}
				value = found;
			}
		}
		return value;
	}
	
	/**
	 * Returns the current prefixed name, valid only at events 1, 2 or 9.
	 */
	public String getText() {
		int states = this.state;
		boolean hasName;
		if (states != 1 && states != 2 && states != 9) {
			hasName = false;
		} else {
			hasName = true;
		}
		if (hasName) {
			return ((QualifiedName)this.text).prefixedName;
		}
		throw new IllegalStateException("Current state not START_ELEMENT, END_ELEMENT or ENTITY_REFERENCE");
	}
	
	public int next() {
		try {
			int event;
			int type = this.position;
			XmlTokenizer reader = (XmlTokenizer)this.source;
			if (type != 1) {
				if (type == 0) {
					// Before the root, event 1 switches to the tree phase, and a second DTD event
					// (11) is rejected.
					event = reader.nextFromProlog(true);
					if (event == 1) {
						this.position = 1;
					} else if (event == 11) {
						if (this.previous != null) {
							throw new StreamParseException("Duplicate DOCTYPE declaration", reader.getLocation());
						}
						this.previous = reader.currentName;
					}
				} else {
					// The ended phase has nothing further to return.
					if (type != 2) {
						throw new NoSuchElementException();
					}
					event = reader.nextFromProlog(false);
				}
				// A negative event means the input is exhausted.
				if (event < 0) {
					type = this.position;
					// The input may only end early while still in the prolog
					boolean end = type == 0;
					// The phase becomes ended and the event END_DOCUMENT (8) before any cleanup,
					// so a later call cannot read again.
					if (type != 3) {
						this.position = 3;
						if (this.state != 8) {
							this.state = 8;
						}
					}
					// Need to close input?
					reader.endParsing();
					// Flag 8192 makes the cursor close the source, wrapping an IOException in a
					// StreamParseException; this runs before a premature-end error is thrown.
					if (reader.config.hasFlag(8192)) {
						try {
							reader.closeSource();
						} catch (IOException e) {
							throw new StreamParseException(e);
						}
					}
					if (end) { // premature end
						throw new StreamParseException("Unexpected End-of-input" + " in prolog", reader.getLocation());
					}
					return 8;
				}
			} else {
				event = reader.nextFromTree();
				// Here -1 means the input stopped before the root element closed.
				if (event == -1) {
					this.state = 8;
					throw new StreamParseException("Unexpected End-of-input" + " in xml document", reader.getLocation());
				}
				this.state = event;
				// CDATA (12) is stored in state but reported as CHARACTERS (4) when info or owner
				// is set, and text keeps the previous name.
				if (event == 12) {
					if (this.info || this.owner) {
						return 4;
					}
				} else {
					this.text = reader.currentName;
					// Closing the element at depth 0 ends the root and moves to the phase after
					// it.
					if (event == 2 && reader.depth == 0) {
						this.position = 2;
					}
				}
				return event;
			}
			this.text = reader.currentName;
			return this.state = event;
		} catch (Throwable thrown) {
			// Checked exceptions such as StreamParseException pass through unchanged; rethrow
			// never returns normally.
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Removes this node from its ring, joins its neighbours, clears its links and returns the next
	 * node, or null if it was alone. Example: in ring A, B, C, B.unlink() links A to C and returns
	 * C.
	 */
	public XmlCursor unlink() {
		Object last = this.text;
		XmlCursor cursor;
		if (last != this) {
			cursor = (XmlCursor)last;
		} else {
			cursor = null;
		}
		XmlCursor prev = (XmlCursor)this.previous;
		prev.text = last;
		((XmlCursor)this.text).previous = prev;
		this.text = null;
		this.previous = null;
		return cursor;
	}
	
	/**
	 * Splices node between this and its next node; this must already be linked, since text is
	 * dereferenced.
	 */
	public void insertAfter(XmlCursor node) {
		node.previous = this;
		node.text = this.text;
		((XmlCursor)this.text).previous = node;
		this.text = node;
	}
	
	/**
	 * Marking this shared means that, as an appendTo target, it fails instead of shifting bytes
	 * the returned view still reads.
	 */
	public XmlCursor duplicate() {
		this.info = true;
		return new XmlCursor((byte[])this.source, this.state, this.position);
	}
	
	/**
	 * Moves byteCount bytes from this segment's read offset to the target's write offset; the
	 * target must be writable. Example: target offsets 6000 and 8000 with 1000 bytes: 9000 exceeds
	 * 8192, so its 2000 unread bytes shift to 0 and the copy lands at 2000, leaving position 3000.
	 */
	public void appendTo(XmlCursor target, int byteCount) {
		if (!target.owner) {
			throw new IllegalArgumentException();
		}
		int limit = target.position;
		int afterSize = limit + byteCount;
		byte[] after = (byte[]) target.source;
		if (afterSize > 8192) {
			if (target.info) {
				throw new IllegalArgumentException();
			}
			int pos = target.state;
			// Unread plus new bytes must still fit within 8192.
			if ((afterSize - pos) > 8192) {
				throw new IllegalArgumentException();
			}
			System.arraycopy(after, pos, after, 0, (limit - pos));
			target.position -= target.state;
			target.state = 0;
		}
		System.arraycopy((byte[]) this.source, this.state, after, target.position, byteCount);
		target.position += byteCount;
		this.state += byteCount;
	}
	
	@Override
	public String toString() {
		// Kind 0 describes its tokenizer; kind 1 falls back to the default text.
		switch (this.kind) {
			case 0:
				return "[Aalto stream reader, scanner: "+(XmlTokenizer)source+"]";
			case 1:
				break;
		}
		return super.toString();
	}
	
	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
