package unnamed;

/**
 * The supertype of the world list's entries (ComponentDef). No caller in this part of the program
 * reaches a member of it; each entry's number and name are ComponentDef's own or its shared entry's.
 */
public class ComponentBase {
}
