/*
 * Builds, once at class load, the shared EncoderRegistry that maps this class and six payload
 * types to their singleton encoders, with FallbackEncoders.DEFAULT passed in as the fallback.
 */
package app.core;

import encoders.FallbackEncoder;
import encoding.EncoderRegistry;
import fallback.FallbackEncoders;
import payloads.BatchPayload;
import payloads.EntryPayload;
import payloads.RecordPayload;
import payloads.ReportPayload;
import payloads.StatsPayload;
import payloads.SummaryPayload;

import java.util.HashMap;

public abstract class ClassRegistry {
  public static final EncoderRegistry registry;

  // Registers the encoder used for each payload type.
  static {
    HashMap valueEncoders = new HashMap<>();
    HashMap objectEncoders = new HashMap<>();
    FallbackEncoder fallback = FallbackEncoders.DEFAULT;
    valueEncoders.put(ClassRegistry.class, RegistryEncoder.INSTANCE);
    // Each put into valueEncoders is paired with a remove from objectEncoders, so no class is
    // listed in both maps.
    objectEncoders.remove(ClassRegistry.class);
    valueEncoders.put(ReportPayload.class, ReportEncoder.INSTANCE);
    objectEncoders.remove(ReportPayload.class);
    valueEncoders.put(EntryPayload.class, EntryEncoder.INSTANCE);
    objectEncoders.remove(EntryPayload.class);
    valueEncoders.put(RecordPayload.class, RecordEncoder.INSTANCE);
    objectEncoders.remove(RecordPayload.class);
    valueEncoders.put(SummaryPayload.class, SummaryEncoder.INSTANCE);
    objectEncoders.remove(SummaryPayload.class);
    valueEncoders.put(BatchPayload.class, BatchEncoder.INSTANCE);
    objectEncoders.remove(BatchPayload.class);
    valueEncoders.put(StatsPayload.class, StatsEncoder.INSTANCE);
    objectEncoders.remove(StatsPayload.class);
    // The registry receives fresh HashMap copies of both maps rather than the local maps
    // themselves.
    registry = new EncoderRegistry(new HashMap<>(valueEncoders), new HashMap<>(objectEncoders), fallback);
  }
}
