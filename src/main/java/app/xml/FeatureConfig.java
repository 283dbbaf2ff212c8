package app.xml;

import config.BaseConfig;

import holders.ValueHolder;

import java.util.HashMap;

import paths.PathBuilder;

import scanner.ParserConfig;
import scanner.SymbolTable;

public final class FeatureConfig {
	public final ParserConfig reader;
	
	public FeatureConfig() {
		Object properties = ParserConfig.properties;
		SymbolTable dao = new SymbolTable();
		ValueHolder holder = new ValueHolder();
		holder.value = null;
		this.reader = new ParserConfig(dao, 7957, 0, holder);
	}
	
	/**
	 * b is fixed to false, so a known Integer flag is always cleared. Its bits are recorded in
	 * flagMods either way.
	 */
	public void setProperty(String name) {
		Boolean b = Boolean.FALSE;
		BaseConfig ar = this.reader;
		int j = 0;
		HashMap properties = ParserConfig.properties;
		Object obj = properties.get(name);
		boolean missing;
		if (obj == null) {
			missing = true;
		} else {
			missing = false;
		}
		// A name without a registered value is ignored if known and rejected otherwise.
		if (missing) {
			if (properties.containsKey(name) || BaseConfig.knownProperties.get(name) != null) {
				return;
			}
			throw new IllegalArgumentException(PathBuilder.concat("Unrecognized property '", name, "'"));
		}
		// A Boolean value changes no bits and adds 0 to flagMods.
		if (!(obj instanceof Boolean)) {
			if (!(obj instanceof Integer)) {
				throw new RuntimeException("Internal error");
			}
			j = (Integer)obj;
			if (b) {
				ar.flags |= j;
			} else {
				ar.flags &= ~j;
			}
		}
		ar.flagMods |= j;
	}
}
