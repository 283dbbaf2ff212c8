// Stand-in for an Aalto XML internal (the StAX parser fastexcel-reader uses) whose real members are not public.
package scanner;

import config.BaseConfig;

import holders.ValueHolder;

import java.util.HashMap;

/** Stand-in for Aalto's ReaderConfig: the reader properties and a symbol table. */
public class ParserConfig extends BaseConfig {
    public static final HashMap<String, Object> properties = new HashMap<>();
    public final SymbolTable symbols;
    public final ValueHolder encoding;

    public ParserConfig(SymbolTable symbols, int flags, int flagMods, ValueHolder encoding) {
        super(flags, flagMods);
        this.symbols = symbols;
        this.encoding = encoding;
    }
}
