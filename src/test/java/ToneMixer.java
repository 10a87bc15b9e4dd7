/*
 * Acts as the Java Sound mixer provider. getMixer returns a proxy over Mixer, and calls on it and
 * on every line it hands out all arrive at invoke. Each getLine call increments the static tones
 * count, which tests compare before and after an action.
 */
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.spi.MixerProvider;

/**
 * The sound device of the tests: each line the emulator takes to play a tone is counted, and what
 * it writes is taken and dropped.
 */
public class ToneMixer extends MixerProvider implements InvocationHandler {
  /**
   * volatile, so that the test thread sees increments made on other threads.
   */
  static volatile int tones;
  private static final Mixer.Info INFO = new Mixer.Info("Test tones", "tests", "counts tones", "1") {
  };

  public Mixer.Info[] getMixerInfo() {
    return new Mixer.Info[] {INFO};
  }

  public Mixer getMixer(Mixer.Info info) {
    return (Mixer)Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {Mixer.class}, this);
  }

  public Object invoke(Object proxy, Method m, Object[] args) {
    String name = m.getName();
    Class type = m.getReturnType();
    if(name.equals("getLine")) {
      tones++;
      // The same handler answers the line's calls, so its write and query calls also come back
      // here.
      return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {SourceDataLine.class}, this);
    } else if(name.equals("write")) {
      // write returns the byte count it was asked for (its third argument), as if every byte had
      // been played.
      return args[2];
    } else if(name.equals("getMixerInfo")) {
      return INFO;
    } else if(type == boolean.class) {
      // Only isLineSupported answers true; every other boolean query gets false.
      return Boolean.valueOf(name.equals("isLineSupported"));
    } else if(type == int.class) {
      // Other primitive return types get zero, because returning null for them would fail
      // unboxing. Object and void returns get null.
      return Integer.valueOf(0);
    } else if(type == long.class) {
      return Long.valueOf(0);
    } else if(type == float.class) {
      return Float.valueOf(0);
    }
    return null;
  }
}
