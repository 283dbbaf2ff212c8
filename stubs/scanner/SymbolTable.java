// Stand-in for an Aalto XML internal (the StAX parser fastexcel-reader uses) whose real members are not public.
package scanner;

/** Stand-in for Aalto's CharBasedPNameTable (name symbol table). */
public class SymbolTable {
}
