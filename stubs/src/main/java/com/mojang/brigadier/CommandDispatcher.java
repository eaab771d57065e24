// Stand-in for Brigadier's CommandDispatcher: holds the command tree, parses, executes and
// suggests typed commands (given without the leading slash, tokens split by single spaces).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    /** Merges the command into a root child of the same name, if any; returns the node in the tree. */
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        return (LiteralCommandNode<S>) root.addChild(command.build());
    }

    public ParseResults<S> parse(String command, S source) {
        StringReader reader = new StringReader(command);
        List<CommandNode<S>> nodes = new ArrayList<>();
        List<Integer> starts = new ArrayList<>();
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandNode<S> node = root;
        boolean finished = false;
        while (reader.canRead()) {
            int start = reader.getCursor();
            CommandNode<S> next = matchChild(node, reader, arguments);
            if (next == null) {
                break;
            }
            nodes.add(next);
            starts.add(start);
            node = next;
            if (!reader.canRead()) {
                finished = true;
                break;
            }
            reader.skip();
        }
        return new ParseResults<>(command, source, nodes, starts, arguments, reader.getCursor(), finished);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        Command<S> command = parse.finished ? parse.nodes.get(parse.nodes.size() - 1).getCommand() : null;
        if (command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + parse.input);
        }
        return command.run(new CommandContext<>(parse.source, parse.arguments));
    }

    /**
     * Suggests the children of the last node followed by a space, for the text after it: literals
     * that start with that text, and what argument nodes' providers offer. Merged and sorted by text.
     */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        int size = parse.nodes.size();
        CommandNode<S> parent;
        int start;
        if (parse.finished) {
            parent = size >= 2 ? parse.nodes.get(size - 2) : root;
            start = parse.starts.get(size - 1);
        } else {
            parent = size >= 1 ? parse.nodes.get(size - 1) : root;
            start = parse.cursor;
        }
        CommandContext<S> context = new CommandContext<>(parse.source, parse.arguments);
        List<CompletableFuture<Suggestions>> futures = new ArrayList<>();
        for (CommandNode<S> child : parent.getChildren()) {
            try {
                futures.add(child.listSuggestions(context, new SuggestionsBuilder(parse.input, start)));
            } catch (CommandSyntaxException ignored) {
                // A provider that fails offers nothing.
            }
        }
        return CompletableFuture.allOf(futures.toArray(new CompletableFuture[0])).thenApply(done -> {
            Set<String> texts = new TreeSet<>();
            for (CompletableFuture<Suggestions> future : futures) {
                for (Suggestion suggestion : future.join().getList()) {
                    texts.add(suggestion.getText());
                }
            }
            return new Suggestions(texts.stream().map(Suggestion::new).toList());
        });
    }

    /** The child that matches the token at the cursor, literals first; null if none does. */
    private CommandNode<S> matchChild(CommandNode<S> node, StringReader reader, Map<String, Object> arguments) {
        for (boolean literals : new boolean[] {true, false}) {
            for (CommandNode<S> child : node.getChildren()) {
                if (child instanceof LiteralCommandNode == literals && matches(child, reader, arguments)) {
                    return child;
                }
            }
        }
        return null;
    }

    private boolean matches(CommandNode<S> child, StringReader reader, Map<String, Object> arguments) {
        int start = reader.getCursor();
        Map<String, Object> parsed = new LinkedHashMap<>(arguments);
        try {
            child.parse(reader, parsed);
            if (!reader.canRead() || reader.peek() == ' ') {
                arguments.putAll(parsed);
                return true;
            }
        } catch (CommandSyntaxException ignored) {
            // Not this child.
        }
        reader.setCursor(start);
        return false;
    }
}
