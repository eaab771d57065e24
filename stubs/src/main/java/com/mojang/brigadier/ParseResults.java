// Stand-in for Brigadier's ParseResults: how far a typed command matched the command tree.
package com.mojang.brigadier;

import com.mojang.brigadier.tree.CommandNode;

import java.util.List;
import java.util.Map;

public class ParseResults<S> {
    final String input;
    final S source;
    /** The matched nodes, one per token, and where each token starts. */
    final List<CommandNode<S>> nodes;
    final List<Integer> starts;
    final Map<String, Object> arguments;
    /** Where the unmatched rest of the input starts. */
    final int cursor;
    /** True when the last matched token ends the input. */
    final boolean finished;

    ParseResults(String input, S source, List<CommandNode<S>> nodes, List<Integer> starts,
                 Map<String, Object> arguments, int cursor, boolean finished) {
        this.input = input;
        this.source = source;
        this.nodes = nodes;
        this.starts = starts;
        this.arguments = arguments;
        this.cursor = cursor;
        this.finished = finished;
    }
}
