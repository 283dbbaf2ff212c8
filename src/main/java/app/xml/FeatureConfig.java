/*
 * Wraps a ParserConfig built with a fresh SymbolTable and a holder whose value is null, and turns
 * named properties into flag changes on it. A property is looked up in the static
 * ParserConfig.properties table. Integer values are bit masks applied to flags, Boolean values
 * leave both masks as they are, and any other value type raises an internal error.
 */
package app.xml;

import config.BaseConfig;

import holders.ValueHolder;

import java.util.HashMap;

import text.StringConcat;

import scanner.ParserConfig;
import scanner.SymbolTable;

public final class FeatureConfig {
	public final ParserConfig reader;
	
	public FeatureConfig() {
		SymbolTable symbols = new SymbolTable();
		ValueHolder holder = new ValueHolder();
		holder.value = null;
		this.reader = new ParserConfig(symbols, 7957, 0, holder);
	}
	
	/**
	 * enable is fixed to false, so a known Integer flag is always cleared. Its bits are recorded in
	 * flagMods either way.
	 */
	public void setProperty(String name) {
		Boolean enable = Boolean.FALSE;
		BaseConfig config = this.reader;
		int bits = 0;
		HashMap properties = ParserConfig.properties;
		Object value = properties.get(name);
		boolean missing;
		if (value == null) {
			missing = true;
		} else {
			missing = false;
		}
		if (missing) {
			// A key stored with a null value, or a name known to BaseConfig, is ignored; any other
			// unknown name is rejected.
			if (properties.containsKey(name) || BaseConfig.knownProperties.get(name) != null) {
				return;
			}
			throw new IllegalArgumentException(StringConcat.concat("Unrecognized property '", name, "'"));
		}
		// For a Boolean property bits stays 0, so the OR on flagMods leaves it unchanged.
		if (!(value instanceof Boolean)) {
			if (!(value instanceof Integer)) {
				throw new RuntimeException("Internal error");
			}
			// Example: a mask of 4 turns flags 0b0111 into 0b0011 and sets bit 4 in flagMods.
			bits = (Integer)value;
			if (enable) {
				config.flags |= bits;
			} else {
				config.flags &= ~bits;
			}
		}
		config.flagMods |= bits;
	}
}
