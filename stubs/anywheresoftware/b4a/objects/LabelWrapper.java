// Stand-in for the B4A runtime's LabelWrapper.
package anywheresoftware.b4a.objects;

public class LabelWrapper extends ConcreteViewWrapper {
}
