/*
 * Holds an ordered list of EventSHYPO items that serves as a RECOGOUT choice without an element of
 * its own. Reading takes consecutive SHYPO elements from the parent's stack. Writing puts each
 * SHYPO directly under the given parent element. The text form is the SHYPO texts joined with no
 * wrapping tags. The list accessors edit the same ArrayList that output walks.
 */
package renrilio.relaxer.event;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class EventRECOGOUTRef implements Serializable, Cloneable, IEventRECOGOUTChoice {

    public EventRECOGOUTRef() {

    }

		public EventRECOGOUTRef(EventRECOGOUTRef source) {
				setup(source);
		}

    public EventRECOGOUTRef(RStack rstack) {
				setup(rstack);
    }

		/**
		 * Clearing first means a call on a filled object replaces its list instead of appending.
		 */
		public void setup(EventRECOGOUTRef src) { // deep copy
				SHYPO_.clear();
				int count = src.SHYPO_.size();
				for (int i = 0; i < count; i++) {
						addSHYPO((EventSHYPO) src.getSHYPO(i).clone());
				}
		}

		/**
		 * The loop ends only when EventSHYPO.isMatch fails, so each EventSHYPO built from rstack
		 * must take its element off the stack. An immediate mismatch leaves an empty list.
		 */
		public void setup(RStack rstack) {

				SHYPO_.clear();
				while (EventSHYPO.isMatch(rstack)) {
						addSHYPO(new EventSHYPO(rstack));
				}
		}

		public Object clone() {
				return new EventRECOGOUTRef(this);
		}

		/**
		 * parent must be an Element, since a Document fails the cast; no RECOGOUTRef element is
		 * created.
		 */
		public void makeElement(Node parent) {
				Element e = (Element) parent;
			for(int i=0, len=SHYPO_.size(); i < len; i++) {
				EventSHYPO value = (EventSHYPO) SHYPO_.get(i);
				value.makeElement(e);
			}
		}

		/**
		 * Returns a new array each call; changing the array does not change the list, though the
		 * items are shared.
		 */
		public EventSHYPO[] getSHYPO() {
				EventSHYPO[] array = new EventSHYPO[SHYPO_.size()];
				return (EventSHYPO[]) SHYPO_.toArray(array);
		}

		public void setSHYPO(EventSHYPO[] list) {
				SHYPO_.clear();
				for (int i = 0; i < list.length; i++) {
						addSHYPO(list[i]);
				}
		}

		public void setSHYPO(EventSHYPO value) {
				SHYPO_.clear();
				addSHYPO(value);
		}

		public void addSHYPO(EventSHYPO value) {
				SHYPO_.add(value);
		}

		public void addSHYPO(EventSHYPO[] list) {
				for (int i = 0; i < list.length; i++) {
						addSHYPO(list[i]);
				}
		}

		public int sizeSHYPO() {
				return SHYPO_.size();
		}

		public EventSHYPO getSHYPO(int index) {
				return (EventSHYPO) SHYPO_.get(index);
		}

		public void setSHYPO(int index, EventSHYPO value) {
				SHYPO_.set(index,value);
		}

		public void addSHYPO(int index, EventSHYPO value) {
				SHYPO_.add(index,value);
		}

		public void removeSHYPO(int index) {
				SHYPO_.remove(index);
		}

		public void removeSHYPO(EventSHYPO value) {
				SHYPO_.remove(value);
		}


		public void clearSHYPO() {
				SHYPO_.clear();
		}

		public String makeTextDocument() {
				StringBuffer buffer = new StringBuffer();
				makeTextElement(buffer);
				return new String(buffer);
		}
		public void makeTextElement(StringBuffer buffer) {
			for(int i=0, len=SHYPO_.size(); i < len; i++) {
				EventSHYPO value = (EventSHYPO) SHYPO_.get(i);
				value.makeTextElement(buffer);
			}
		}
		public void makeTextElement(Writer buffer) throws IOException {
			for(int i=0, len=SHYPO_.size(); i < len; i++) {
				EventSHYPO value = (EventSHYPO) SHYPO_.get(i);
				value.makeTextElement(buffer);
			}
		}
		public void makeTextElement(PrintWriter buffer) {
			for(int i=0, len=SHYPO_.size(); i < len; i++) {
				EventSHYPO value = (EventSHYPO) SHYPO_.get(i);
				value.makeTextElement(buffer);
			}
		}
		public void makeTextAttribute(StringBuffer buffer) {
		}
		public void makeTextAttribute(Writer buffer) throws IOException { }
		public void makeTextAttribute(PrintWriter buffer) { }

		public String toString() {
				try {
						return this.makeTextDocument();
				} catch (Exception e) {
						return super.toString();
				}
		}

		/**
		 * Runs the hungry test on a clone, so the caller's stack never moves.
		 */
		public static boolean isMatch(RStack r) {
				return isMatchHungry(r.makeClone());
		}
		// Consumes one or more SHYPO elements; the caller's stack advances only on a match.
		public static boolean isMatchHungry(RStack r) {
				RStack rstack = r.makeClone();
				int count = 0;
				boolean $match$ = false;
		while (true) {
				if (EventSHYPO.isMatchHungry(rstack)) {
						$match$ = true;
						count++;
					continue;
				}
				break;
		}

		// count grows only when $match$ becomes true, so here $match$ is false and the method
		// returns false without eating. Example: three SHYPO elements followed by another element
		// give count 3, and r.eat moves r past all three.
		if (count < 1) {
		  if ($match$) r.eat(rstack);
		  return $match$;
		}
				r.eat(rstack);
				return true;
		}

		private List SHYPO_ = new ArrayList();

}
