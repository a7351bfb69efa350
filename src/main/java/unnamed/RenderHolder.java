package unnamed;

/** The toolkit in use under the name ScriptCommand and InterpolatedGrid reach it by (current). */
public class RenderHolder extends ActionDispatcher {
}
