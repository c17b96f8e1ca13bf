// Stand-in for Firebase's Component (renamed copy) (not served here): plain, with only the members the app calls.
package components;

public class Component {
    public ComponentFactory factory;
}
