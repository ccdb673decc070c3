/*
 * Collects the parts of a CommandButton in public fields and turns them into one in build(). A
 * caller sets either a session command in commandSource or a player command in code, and may set a
 * group and a tag. build() checks that exactly one command is set and derives a group from the
 * code when none was given.
 */
package app.core;

import android.os.Bundle;

import androidx.media3.session.CommandButton;
import androidx.media3.session.SessionCommand;

import com.google.common.base.Preconditions;
import com.google.common.primitives.ImmutableIntArray;

/** A builder for {@link CommandButton}. */
public final class CommandBuilder {

  public final int commandCode;
  public final boolean enabled;
  public final Bundle extras;

  public SessionCommand commandSource;
  /**
   * -1 marks that no player command code is set.
   */
  public int code;
  public ImmutableIntArray commandGroup;
  public Object tag;

  /**
   * Creates a builder for {@link CommandButton}.
   *
   */
  public CommandBuilder() {
    commandCode = 0;
    extras = Bundle.EMPTY;
    code = -1;
    enabled = true;
  }


  /** Builds a {@link CommandButton} instance. */
  public CommandButton build() {
    Preconditions.checkState(
        (commandSource == null) != (code == -1),
        "Exactly one of sessionCommand and playerCommand should be set");
    // A derived group is written back to the field, so later build() calls reuse it. For example,
    // code 7 yields a one-entry group holding 2.
    if (commandGroup == null) {
      int commandGroup;
      switch (code) {
        case 1:
          commandGroup = 1;
          break;
        case 6:
        case 7:
        case 11:
          commandGroup = 2;
          break;
        case 8:
        case 9:
        case 12:
          commandGroup = 3;
          break;
        default:
          // Any other code, including -1 for a session command, falls into this group
          commandGroup = 6;
      }
      this.commandGroup = ImmutableIntArray.of(commandGroup);
    }
    return new CommandButton(
        commandSource, code, commandCode, extras, enabled, commandGroup, tag);
  }
}
